/*
 * Submits fleet data for creation or editing through ApiRequester and reports the outcome to a
 * ShipOrderLoadingView. Each call wraps a ResponseCallback in a CallbackObserver with its own
 * action id: 1 for addItem and 2 for editItem. The reply is read as a plain map, and its success
 * flag and desc text decide which view method is called.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.ShipOrderLoadingView;

import java.util.List;
import java.util.Map;

public class ItemEditPresenter extends BasePresenter<ShipOrderLoadingView> {
    public void addItem(String name, String code, List<Map<String, Object>> maps) {
        ApiRequester.getInstance().submitFleetInfo(new CallbackObserver<>(new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onFailure(int action, int errorCode, Throwable e) {
                // Error code 1 is replaced with a fixed failure message; any other code passes the
                // original throwable through.
                if (view != null)
                    view.onRequestError(errorCode == 1 ? new Throwable("添加失败") : e, action);
            }

            @Override
            public void onSuccess(int action, Map<String, Object> data) {
                if (view != null) {
                    // The success value is cast to boolean, so it must be a non-null Boolean. A
                    // missing success key falls through to the desc check. A map with neither key,
                    // or a null map, gets the fixed failure message.
                    if (data != null && data.containsKey("success") && (boolean) data.get("success")) {
                        view.hideLoadingDialog();
                    } else if (data != null && data.containsKey("desc")) {
                        view.onRequestError(new Throwable(data.get("desc").toString()), action);
                    } else {
                        view.onRequestError(new Throwable("添加失败"), action);
                    }
                }
            }

            // No subscription is recorded here, so detachView does not cancel this request; the
            // view null checks cover replies that arrive after detach.
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        }, 1), name, code, maps);
    }

    public void editItem(String fleetId, String fleetName, String id, List<Map<String, Object>> data) {
        ApiRequester.getInstance().submitFleetOrder(new CallbackObserver<>(new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onFailure(int action, int errorCode, Throwable e) {
                if (view != null)
                    view.onRequestError(errorCode == 1 ? new Throwable("编辑失败") : e, action);
            }

            @Override
            public void onSuccess(int action, Map<String, Object> dataMap) {
                if (view != null) {
                    if (dataMap != null && dataMap.containsKey("success") && (boolean) dataMap.get("success")) {
                        view.showLoadingDialog();
                    } else if (dataMap != null && dataMap.containsKey("desc")) {
                        view.onRequestError(new Throwable(dataMap.get("desc").toString()), action);
                    } else {
                        view.onRequestError(new Throwable("编辑失败"), action);
                    }
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        }, 2), fleetId, fleetName, id, data);
    }
}
