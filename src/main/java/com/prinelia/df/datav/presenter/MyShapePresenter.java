/*
 * Fetches two kinds of shape list from EnterpriseRepository for the view, using tag 3004 for
 * requestMyShape and tag 3011 for requestMyNewShape, with this presenter as the callback. onResult
 * casts the reply by tag and sends a successful bean to its load method. A failure description or
 * an exception message goes to onWarning or onSaveError. onResultCode logs the failure message and
 * forwards it to the same error method as that tag's failure branch in onResult.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.model.entity.MyNewShapeInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.EnterpriseRepository;
import com.prinelia.df.datav.mvp.view.ShapeDataCallback;

public class MyShapePresenter implements ResultCallback {
    private ShapeDataCallback view;
    private EnterpriseRepository manager;

    public MyShapePresenter(ShapeDataCallback view, Context context) {
        this.view = view;
        manager = EnterpriseRepository.getInstance();
    }

    @Override
    public void onResult(int t, Object resultPack) {
        switch (t) {
            case 3004:
                try {
                    // A null pack or a wrong bean type throws inside this try; the message goes to
                    // onWarning and is logged.
                    MyShapeInfoBean myShapeInfoBean = (MyShapeInfoBean) resultPack;
                    if (myShapeInfoBean.isSuccess()) {
                        view.onShapeLoaded(myShapeInfoBean);
                    } else {
                        view.onWarning(myShapeInfoBean.getDesc());
                    }

                } catch (Exception e) {
                    view.onWarning(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;

            case 3011:
                try {
                    // Same handling as tag 3004, but with MyNewShapeInfoBean and onSaveError as
                    // the error path.
                    MyNewShapeInfoBean myShapeInfoBean = (MyNewShapeInfoBean) resultPack;
                    if (myShapeInfoBean.isSuccess()) {
                        view.onNewShapeLoaded(myShapeInfoBean);
                    } else {
                        view.onSaveError(myShapeInfoBean.getDesc());
                    }

                } catch (Exception e) {
                    view.onSaveError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onResultCode(int t, int resultCode, Object msg) {
        switch (t) {
            case 3004:
                // msg.toString() is called with no null check, so a null msg throws before the
                // view is told.
                Log.e("HomeFragmentPresenter", "resultPack" + msg.toString());
                view.onWarning(msg.toString());
                break;
            case 3011:
                Log.e("HomeFragmentPresenter", "resultPack" + msg.toString());
                view.onSaveError(msg.toString());
                break;
        }
    }


    public void requestMyShape(String orderBy, String lastSort, String status, String tabName, String userId, String order, Integer page, Integer size) {
        // Tag 3004; every argument is forwarded unchanged, and page and size are boxed, so a null
        // passes straight through to the repository.
        manager.queryRegisteredCargo(this, 3004, orderBy, lastSort, status, tabName, userId, order, page, size);
    }

    public void requestMyNewShape(String berthCode, String lastSort, String model, String order, String status, String tabName, String userName, Integer page, Integer size) {
        // Tag 3011; the reply goes to onNewShapeLoaded or onSaveError.
        manager.queryShipOrderList(this, 3011, berthCode, lastSort, model, order, status, tabName, userName, page, size);
    }
}
