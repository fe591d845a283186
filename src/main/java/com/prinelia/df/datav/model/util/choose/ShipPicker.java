/*
 * Keeps a single picker for the whole app that lists all tenant ships, requested with an empty
 * fleet code and shown unfiltered in one wheel. loadData does nothing once pickerView exists. If
 * ships were fetched earlier, it builds the picker from that stored list; otherwise it requests
 * the list and builds the picker on success. A pick passes the ship's transport number and id to
 * the listener.
 */
package com.prinelia.df.datav.model.util.choose;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.SelectShipBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ShipPicker extends BaseChooser {
    private List<SelectShipBean.DatasBean> ships = new ArrayList<>();
    private OnShipSelectedListener listener;

    /**
     * The holder class creates INSTANCE on the first getInstance call, and JVM class
     * initialisation makes that creation lazy and once-only.
     */
    private static class SingletonHolder {
        private static ShipPicker INSTANCE = new ShipPicker();
    }

    public static ShipPicker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void showPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (listener != null) {
                    // options1 indexes ships, the list given to setPicker.
                    String name = ships.get(options1).getTransportNumber();
                    String id = ships.get(options1).getId()+"";
                    listener.onShipSelected(name, id,v);
                }
            }
        });
        pvOptions.setSubmitText("确定");
        pvOptions.setCancelText("取消");
        pvOptions.setSubCalSize(16);
        pvOptions.setTitleSize(18);
        pvOptions.setTitleColor(Color.BLACK);
        pvOptions.setSubmitColor(ContextCompat.getColor(activity, R.color.bg_titlebar));
        pvOptions.setCancelColor(Color.BLACK);
        pvOptions.setTitleBgColor(Color.WHITE);
        pvOptions.setBgColor(Color.WHITE);
        pvOptions.setContentTextSize(18);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setOutSideCancelable(true);
        pvOptions.isDialog(false);

        pickerView = pvOptions.build();
        pickerView.setPicker(ships, null, null);
    }

    @Override
    protected void loadData() {
        if (pickerView != null){
            return;
        }
        // Covers a fetch whose result arrived with no activity: the stored list is reused without
        // a second request.
        if (ships != null && ships.size() > 0) {
            showPicker();
            return;
        }

        ApiRequester.getInstance().loadTenantData(new CallbackObserver(new ResponseCallback<SelectShipBean>() {
            @Override
            public void onSuccess(int code, SelectShipBean data) {
                ships = data.getDatas();
                // ships is kept even when the picker can't be built, and the stored-list branch
                // above relies on that.
                if (activity == null) return;
                showPicker();
            }

            @Override
            public void onFailure(int code, int errorCode, Throwable throwable) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                
            }
        }, 1),"", "1","" );
    }

    @Override
    public void show2(View v) {
        // An empty list gives a toast only after the picker exists; before that BaseChooser.show2
        // runs.
        if (pickerView != null && ships.size() <= 0){
            CustomToast.showToastWithDuration(activity, "暂无相应的船舶", 1, "red");
        } else {
            super.show2(v);
        }
    }

    public void setListener(OnShipSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnShipSelectedListener {
        void onShipSelected(String shipName, String id, View view);
    }
}
