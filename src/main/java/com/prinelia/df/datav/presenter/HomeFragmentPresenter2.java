/*
 * Dispatches DeviceRepository replies for the home screen by tag. Each request method starts a
 * query with a fixed tag and this presenter as the callback, and onResult casts the reply to that
 * tag's bean type before calling one view method on success and another on failure. Tags 4001,
 * 4002 and 4003 sit in try/catch, so a cast or bean error becomes a view message; tags 3111, 3008,
 * 1010 and 1002 do not, so an exception there propagates out of onResult. onResultCode handles
 * only 4001, 4002, 4003 and 3008.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.BooleanInfoBean;
import com.prinelia.df.datav.model.entity.HomePageInfoTwoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.entity.Status4InfoBean;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.DeviceRepository;
import com.prinelia.df.datav.presenter.view.HomePageDataCallback;

public class HomeFragmentPresenter2 implements ResultCallback {
    /**
     * Set once in the constructor; every tag reports to it.
     */
    private HomePageDataCallback view;
    private DeviceRepository manager;

    public HomeFragmentPresenter2(HomePageDataCallback view, Context context) {
        this.view = view;
        manager = DeviceRepository.getInstance();
    }


    @Override
    public void onResult(int t, Object resultPack) {
        switch (t) {
            case 4001:
                try {
                    // A null resultPack or a wrong bean type throws inside this try, and the
                    // exception message goes to onTipMessage.
                    HttpResultBean baseBean = (HttpResultBean) resultPack;
                    if (baseBean.isSuccess()) {
                        view.onRefreshEnd();
                    } else {
                        view.onTipMessage(baseBean.getDesc());
                    }

                } catch (Exception e) {
                    view.onTipMessage((e.getMessage()));
                }
                break;

            case 4002:
                try {
                    HttpResultBean baseBean = (HttpResultBean) resultPack;
                    if (baseBean.isSuccess()) {
                        view.onLoadFinish();
                    } else {
                        view.onDataError(baseBean.getDesc());
                    }

                } catch (Exception e) {
                    view.onDataError((e.getMessage()));
                }
                break;

            case 4003:
                try {
                    HttpResultBean baseBean = (HttpResultBean) resultPack;
                    if (baseBean.isSuccess()) {
                        view.onRefreshStart();
                    } else if (baseBean.getCode() == 308) {
                        view.onEmptyData("308");
                    } else {
                        view.onEmptyData(baseBean.getDesc());
                    }

                } catch (Exception e) {
                    view.onEmptyData((e.getMessage()));
                }
                break;

            case 3111:
                // There is no try here, so a null or wrongly typed pack throws out of onResult.
                BooleanInfoBean booleanInfoBean = (BooleanInfoBean) resultPack;
                if (booleanInfoBean.isSuccess()) {
                    view.onBooleanLoaded(booleanInfoBean);
                } else {
                    view.onNetworkError(booleanInfoBean.getDesc());
                }
                break;

            case 3008:
                MyShapeInfoBean myShapeInfoBean = (MyShapeInfoBean) resultPack;
                if (myShapeInfoBean.isSuccess()) {
                    view.onShapeLoaded(myShapeInfoBean);
                } else {
                    view.onNotice(myShapeInfoBean.getDesc());
                }
                break;

            case 1010:
                Status4InfoBean status4InfoBean = (Status4InfoBean) resultPack;
                if (status4InfoBean.isSuccess()) {
                    // A successful reply without data counts as a failure and gets a fixed message
                    // through onSaveError.
                    if (status4InfoBean.getDatas() == null) {
                        view.onSaveError("获取船舶数据失败");
                    } else {
                        view.onHomePageItemLoaded(status4InfoBean.getDatas());
                    }
                } else {
                    view.onSaveError(status4InfoBean.getDesc());
                }
                break;

            case 1002:
                HomePageInfoTwoBean homePageInfoTwoBean = (HomePageInfoTwoBean) resultPack;
                if (homePageInfoTwoBean.isSuccess()) {
                    // Only the first element of datas is used; a null or empty list counts as a
                    // failure.
                    if (homePageInfoTwoBean.getDatas() != null && homePageInfoTwoBean.getDatas().size() > 0) {
                        view.onHomePageTwoLoaded((HomePageInfoTwoBean.DatasBean) homePageInfoTwoBean.getDatas().get(0));
                    } else {
                        view.onSaveError("获取船舶数据失败");
                    }
                } else {
                    view.onSaveError(homePageInfoTwoBean.getDesc());
                }
                break;
        }

    }

    @Override
    public void onResultCode(int t, int resultCode, Object msg) {
        switch (t) {
            case 4001:
                // msg.toString() is called with no null check, so a null msg throws before the
                // view is told.
                Log.e("HomeFragmentPresenter", "resultPack" + msg.toString());
                view.onTipMessage(msg.toString());
                break;
            case 4002:
                Log.e("HomeFragmentPresenter", "resultPack" + msg.toString());
                view.onDataError(msg.toString());
                break;
            case 4003:
                Log.e("HomeFragmentPresenter", "resultPack" + msg.toString());
                view.onEmptyData(msg.toString());
                break;
            case 3008:
                Log.e("HomeFragmentPresenter", "resultPack" + msg.toString());
                view.onNotice(msg.toString());
                break;
        }

    }


    public void requestNotice(String searchInfo) {
        // Tag 4003; the reply ends in onRefreshStart or onEmptyData.
        manager.queryDeviceById(this, 4003, searchInfo);
    }

    public void requestHomePage(long deviceId, String beginDate, String endDate, String keyword, int retryCount) {
        // retryCount chooses the query: exactly 1 calls queryDeviceStatus with only deviceId under
        // tag 1010 and ignores the dates and keyword; any other value, such as 0 or 2, calls
        // queryDeviceHistory under tag 1002.
        switch (retryCount) {
            case 1:
                manager.queryDeviceStatus(this, 1010, deviceId);
                break;
            default:
                manager.queryDeviceHistory(this, 1002, deviceId, beginDate, endDate, keyword);
                break;

        }
    }

    public void requestMyShapes(String orderBy, String alertFlag, String bookFlag, String keyword, String lastSort, String order, String packDate, String packNo, Integer page, Integer size) {
        // Tag 3008; the reply goes to onShapeLoaded or onNotice, and a coded failure goes to
        // onNotice.
        manager.queryDeviceDetail(this, 3008, orderBy, alertFlag, bookFlag, keyword, lastSort, order, packDate, packNo, page, size);

    }

    public void requestStatusFlag() {
        // Tag 3111 has no case in onResultCode, so a coded failure here produces no view callback.
        manager.queryDeviceAll(this, 3111);
    }


    public void submitForm(String beginDate, int deviceId, String endDate, String keyword, String orderBy, String order) {
        // Tag 4002; the reply ends in onLoadFinish or onDataError.
        manager.queryDeviceList(this, 4002, beginDate, deviceId, endDate, keyword, orderBy, order);
    }

    public void requestCount(int deviceId) {
        // Tag 4001; the reply ends in onRefreshEnd or onTipMessage.
        manager.queryDeviceCount(this, 4001, deviceId);
    }
}
