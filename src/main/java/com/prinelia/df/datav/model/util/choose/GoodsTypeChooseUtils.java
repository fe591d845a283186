/*
 * Single-column picker of goods types kept as a single instance. loadData requests the list with
 * loadOrderStatus and builds the picker as soon as it arrives. Confirming reports the chosen
 * entry's name and id to the listener. show2 refuses to open, showing a red toast, when a built
 * picker has no entries.
 */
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

public class GoodsTypeChooseUtils extends BaseChooser {

    /**
     * Filled from the response; the picker's first index maps straight to a position in this list.
     */
    private List<GoodsTypeBean.DatasBean> goodsTypes = new ArrayList<>();
    private OnGoodsTypeSelectListener callback;

    private static class InstanceHolder {
        private static GoodsTypeChooseUtils instance = new GoodsTypeChooseUtils();
    }

    public static GoodsTypeChooseUtils getInstance() {
        return InstanceHolder.instance;
    }

    private void createPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (callback != null) {
                    callback.onSelected(goodsTypes.get(options1).getGoodsTypeName(), goodsTypes.get(options1).getId(),v);
                }
            }
        });

        builder.setSubmitText("确定");
        builder.setCancelText("取消");
        builder.setSubCalSize(16);
        builder.setTitleSize(18);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(ContextCompat.getColor(activity, R.color.bg_titlebar));
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);

        pickerView = builder.build();

        // Only the first column is used; the two nulls leave the other wheels empty.
        pickerView.setNPicker(goodsTypes, null, null);
    }

    @Override
    protected void loadData() {

        // A built picker, even an empty one, stops here, so no new request is made until detach
        // clears pickerView.
        if (pickerView != null) return;
        if (goodsTypes != null && goodsTypes.size() > 0) {
            createPicker();
            return;
        }

        ApiRequester.getInstance().loadOrderStatus(new CallbackObserver(new ResponseCallback<GoodsTypeBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(int code, GoodsTypeBean resp) {
                goodsTypes = resp.getDatas();
                // The picker is built as soon as data arrives, using whichever activity is
                // attached at that moment.
                createPicker();

            }

            @Override
            public void onFailure(int code, int reason, Throwable e) {

            }
        }, 3010));
    }

    @Override
    public void show2(View view) {
        // Only a built but empty picker is stopped here; with no picker yet, the base method
        // starts loading instead.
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
    /**
     * param receives the goods type's id.
     */
    public interface OnGoodsTypeSelectListener {
        void onSelected(String name, String param, View view);
    }
}
