package com.prinelia.df.datav.model.util.choose;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton single-column chooser of goods types fetched through loadOrderStatus.
 */
public class GoodsTypeChooseUtils extends BaseChooser {

    private List<GoodsTypeBean.DatasBean> goodsTypes = new ArrayList<>();
    private OnGoodsTypeSelectListener callback;

    private static class InstanceHolder {
        private static GoodsTypeChooseUtils instance = new GoodsTypeChooseUtils();
    }

    public static GoodsTypeChooseUtils getInstance() {
        return InstanceHolder.instance;
    }

    private void createPicker() {
        d.b.a.g.a builder = new d.b.a.g.a(activity, new d.b.a.i.e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // options1 indexes goodsTypes, the list given to the picker. The listener receives
                // the type name, its id and the view.
                if (callback != null) {
                    callback.onSelected(goodsTypes.get(options1).getGoodsTypeName(), goodsTypes.get(options1).getId(),v);
                }
            }
        });

        builder.l("确定");
        builder.e("取消");
        builder.j(16);
        builder.o(18);
        builder.n(Color.BLACK);
        builder.k(ContextCompat.getColor(activity, R.color.bg_titlebar));
        builder.d(Color.BLACK);
        builder.m(Color.WHITE);
        builder.c(Color.WHITE);
        builder.f(18);
        builder.g(false, false, false);
        builder.h(true);
        builder.b(false);

        pickerView = builder.a();

        pickerView.A(goodsTypes, null, null);
    }

    @Override
    protected void loadData() {

        // Once built, the picker is reused until detach clears it.
        if (pickerView != null) return;
        // A list cached from an earlier fetch builds the picker without a network call.
        if (goodsTypes != null && goodsTypes.size() > 0) {
            createPicker();
            return;
        }

        ApiRequester.getInstance().loadOrderStatus(new CallbackObserver(new ResponseCallback<GoodsTypeBean>() {
            @Override
            public void onSubscribe(e.a.y.b d) {

            }

            @Override
            public void onSuccess(int code, GoodsTypeBean resp) {
                // The list is replaced whole before the picker is built from it.
                goodsTypes = resp.getDatas();
                createPicker();

            }

            // Nothing is set on failure, so the next show2 calls loadData again.
            @Override
            public void onFailure(int code, int reason, Throwable e) {

            }
        }, 3010));
    }

    @Override
    public void show2(View view) {
        if (pickerView != null) {
            if (goodsTypes.size() <= 0) {
                CustomToast.showToastWithDuration(activity, "暂无相应的船舶", 1, "red");
                return;
            }
        }
        super.show2(view);
    }

    public void setOnGoodsTypeSelectListener(OnGoodsTypeSelectListener listener) {
        callback = listener;
    }
    public interface OnGoodsTypeSelectListener {
        void onSelected(String name, String param, View view);
    }
}
