/*
 * Loads the tenant's ships for one fleet code and shows, in a one-column picker, only those whose
 * ids are not in selectedIds. selectedIds starts with the barge ids given to the list constructor;
 * after loading it also gains every ship the server marks with isChoose 1, except the one equal to
 * initialId. A pick reports the transport number and id to the listener. addShip and removeShip
 * change selectedIds and reload the wheel, but they return early until loadData has built the
 * picker.
 */
package com.prinelia.df.datav.model.util.choose;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.SelectShipBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MultiShipPicker extends BaseChooser {
    private OnShipSelectedListener listener;
    /**
     * Ids are kept as strings made with getId() + "", so they compare with ship ids converted the
     * same way; duplicates are allowed.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<SelectShipBean.DatasBean> availableShips = new ArrayList<>();
    private List<SelectShipBean.DatasBean> allShips = new ArrayList<>();
    private String fleetCode = "";
    private String initialId = "";

    public MultiShipPicker(Activity activity, String fleetCode, List<HuoPanDetailBean.SingleBean> bargeList) {
        this.fleetCode = fleetCode;
        if (bargeList != null) {
            collectBargeIds(bargeList);
        }
        attach(activity);
    }

    private void showPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (listener != null) {
                    // options1 indexes availableShips, the list last given to setPicker, so the
                    // wheel row and the bean match.
                    String name = availableShips.get(options1).getTransportNumber();
                    String id = availableShips.get(options1).getId() + "";
                    listener.onShipSelected(name, id, v);
                   // Only for fleet code "0211" does a pick move the ship into selectedIds and off
                   // the wheel; for other fleets the same ship stays pickable.
                   if("0211".equals(fleetCode)){
                       addShip(id);
                   }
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
        pickerView.setPicker(filterAvailableShips(), null, null);
    }


    /**
     * No barge ids are preset here; id becomes initialId, which keeps that ship on the wheel even
     * when the server marks it chosen.
     */
    public MultiShipPicker(Activity activity, String fleetCode, String id) {
        this.fleetCode = fleetCode;
        initialId = id;
        attach(activity);
    }

    private void collectBargeIds(List<HuoPanDetailBean.SingleBean> bargeList) {
        for (HuoPanDetailBean.SingleBean barge : bargeList) {

            selectedIds.add(barge.getId() + "");
        }
    }

    /**
     * Clears and refills availableShips in place with every ship whose id is not in selectedIds.
     * Example: ship ids 1, 2, 3 with selectedIds ["2"] give [1, 3], and an empty selectedIds keeps
     * all ships.
     */
    private List<SelectShipBean.DatasBean> filterAvailableShips() {
        availableShips.clear();

        for (SelectShipBean.DatasBean ship : allShips) {
            boolean isSelected = false;
            for (String id : selectedIds) {
                if (id.equals(ship.getId() + "")) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected) {
                availableShips.add(ship);
            }
        }


        return availableShips;
    }

    @Override
    protected void loadData() {
        ApiRequester.getInstance().loadTenantData(new CallbackObserver(new ResponseCallback<SelectShipBean>() {
            @Override
            public void onSuccess(int code, SelectShipBean data) {
                // allShips is replaced, but selectedIds is only appended to, so a second load
                // keeps earlier exclusions.
                allShips = data.getDatas();
                for (SelectShipBean.DatasBean ship : allShips) {
                    // The empty branch skips the initial ship: with initialId "5", ship 5 with
                    // isChoose 1 stays available, while ship 6 with isChoose 1 is excluded.
                    if(initialId.equals(ship.getId() + "")){

                    }else if(ship.getIsChoose() == 1){
                        selectedIds.add(ship.getId() + "");
                    }
                }
                // The data is stored before this check, but without an activity no picker is
                // built, so pickerView stays null and addShip and removeShip return early.
                if (activity == null) return;
                showPicker();
            }

            @Override
            public void onFailure(int code, int errorCode, Throwable throwable) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                
            }
        }, 1), fleetCode, "1","");
    }

    @Override
    public void show2(View v) {
        // The empty-list toast needs a built picker; before loading finishes, the call falls
        // through to BaseChooser.show2.
        if (pickerView != null && availableShips.size() <= 0) {
            CustomToast.showToastWithDuration(activity, "暂无相应的船舶", 1, "red");
        } else {
            super.show2(v);

        }
    }

    public void removeShip(int shipId, String shipName) {
        if (allShips == null || pickerView == null) {
            return;
        }
        // List.remove drops only the first matching string, so an id added twice stays excluded
        // after one removal.
        selectedIds.remove(shipId + "");
        pickerView.setPicker(filterAvailableShips(), null, null);
    }

    public void addShip(String shipId) {
        if (allShips == null || pickerView == null) {
            return;
        }
        selectedIds.add(shipId);
        pickerView.setPicker(filterAvailableShips(), null, null);
    }

    public void setListener(OnShipSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the picker, then moves the wheel to shipId. Example: available ids [4, 7, 9] and
     * shipId "7" stop at index 1; an id not on the wheel runs index to 3, which is reset to 0.
     */
    public void selectShip(View view, String shipId) {
        show2(view);
        if (pickerView != null && availableShips.size() > 0) {
            int index = 0;
            Iterator<SelectShipBean.DatasBean> iterator = availableShips.iterator();
            while (iterator
                    .hasNext()) {
                SelectShipBean.DatasBean bean = iterator.next();
                if (shipId.equals(bean.getId() + "")) {
                    break;
                }
                index++;
            }
            if (index >= availableShips.size()) {
                index = 0;
            }
            pickerView.setSelectOptions(index);
        }
    }

    public interface OnShipSelectedListener {
        void onShipSelected(String name, String id, View view);
    }
}
