/*
 * Fetches track history and current positions for trucks and ships and hands them to the attached
 * CarNowPositionView. loadTrack first refuses way bills whose state, or missing GPS or MMSI
 * identifier, rules out a track. It reports those cases through onRequestError with code 5012
 * instead of sending a request. The position loaders each make one request and either show the
 * result or report a fixed error text with that same code. All methods share only the view field
 * from BasePresenter.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.CarNowPositionView;
import com.prinelia.df.datav.model.entity.CarNowPositionBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ShippingLocBean;
import com.prinelia.df.datav.model.entity.Status5InfoBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.TransportType;

import io.reactivex.disposables.Disposable;

/**
 * 所有运输工具历史轨迹相关的请求
 */
public class TrackPresenter extends BasePresenter<CarNowPositionView> {

    /**
     * 加载运输状态轨迹/车辆所在位置/货轮所在位置
     *
     * @param isTracker     是否需要GPS
     */
    public void loadTrack(TransportType transportType, final Boolean isTracker, WayBillBean bean) {
        // Must be called with a view attached and a non-null bean and state, since the early
        // rejections use view without a null check and call equals on getState(). State "3" is
        // refused before the transport type is looked at.
        if (bean.getState().equals("3")) {
            view.onRequestError(new Throwable(""), 5012);
            return;
        }
        // A truck in state "30" is refused even if it has a GPS id; for any type, asking for GPS
        // with an empty gpsId is refused too. isTracker is unboxed here whenever the truck test
        // fails, so it must not be null then.
        if ((transportType == TransportType.TRUCKS && bean.getState().equals("30"))
                || (isTracker && TextUtils.isEmpty(bean.getGpsId()))) {
            view.onRequestError(new Throwable("该车无法查看轨迹，请联驾驶员"), 5012);
            return;
        }
        if (transportType == TransportType.SHIPPING && bean.getState().equals("3")) {
            view.onRequestError(new Throwable(""), 5012);
            return;
        }
        // A ship in state "30" needs an MMSI; with an empty one the request is not sent.
        if (transportType == TransportType.SHIPPING && bean.getState().equals("30") && TextUtils.isEmpty(bean.getMmsi())) {
            view.onRequestError(new Throwable("该船无法查看轨迹，请联系船主"), 5012);
            return;
        }
        ApiRequester.getInstance().completeWayBill(transportType, isTracker, bean, new CallbackObserver<Status5InfoBean>(new ResponseCallback<Status5InfoBean>() {
            @Override
            public void onSuccess(int requestCode, Status5InfoBean data) {
                if (view == null) {
                    return;
                }
                // A success flag with an empty track list is reported like a failure, so
                // showStatus5Result is reached only with at least one track entry.
                if (data.isSuccess() && data.getDatas() != null && data.getDatas().size() > 0) {
                    view.showStatus5Result(data, isTracker);
                } else {
                    view.onRequestError(new Throwable("未获取到轨迹信息"), 5012);
                }
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {
                if (view == null) {
                    return;
                }
                // Failures are forwarded with requestCode as the code.
                view.onRequestError(error, requestCode);
            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }

    /**
     * 加载货车当前所在位置
     */
    public void loadCarPosition(String vehicleNo) {
        ApiRequester.getInstance().loadVehicleNearby(vehicleNo, new CallbackObserver<CarNowPositionBean>(new ResponseCallback<CarNowPositionBean>() {
            @Override
            public void onSuccess(int requestCode, CarNowPositionBean data) {
                if (view == null) {
                    return;
                }
                if (data.isSuccess() && data.getDatas() != null) {
                    view.showCarNowPosition(data);
                } else {
                    view.onRequestError(new Throwable("未获取到车辆位置信息"), 5012);
                }
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {
                if (view == null) {
                    return;
                }
                view.onRequestError(error, requestCode);
            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }

    /**
     * 加载货轮当前所在位置
     */
    public void loadShippingPosition(String mmsi) {
        // An empty MMSI is rejected before any request is made, with the same message loadTrack
        // uses for ships.
        if (TextUtils.isEmpty(mmsi)) {
            view.onRequestError(new Throwable("该船无法查看轨迹，请联系船主"), 5012);
            return;
        }
        ApiRequester.getInstance().cancelOrder(mmsi, new CallbackObserver<HttpResultBean<ShippingLocBean>>(new ResponseCallback<HttpResultBean<ShippingLocBean>>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean<ShippingLocBean> data) {
                if (view == null) {
                    return;
                }
                if(data.isSuccess() && data.getDatas()!=null ){
                    view.showShippingLocResult(data);
                }else {
                    view.onRequestError(new Throwable("未获取到船舶位置信息"), 5012);
                }
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {
                if (view == null) {
                    return;
                }
                // The underlying error is not passed on; the view gets the fixed no-ship-position
                // text with 5012.
                view.onRequestError(new Throwable("未获取到船舶位置信息"), 5012);
            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }
}
