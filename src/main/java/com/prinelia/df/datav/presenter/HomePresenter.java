/*
 * Loads voyage lists and voyage details from VoyageRepository and hands them to a ProfileCallback
 * view. Each load method clears the cancelled flag, then starts a query with this presenter and a
 * request code. Replies come back through onResult or onResultCode under that code. cancelRequest
 * sets the flag so later successful replies are dropped, while failure replies still reach the
 * view.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.VoyageRepository;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.mvp.view.ProfileCallback;

public class HomePresenter implements ResultCallback {
    private ProfileCallback view;
    private VoyageRepository repository;
    /**
     * A single flag rather than one per request: cancelling and then loading again before the old
     * reply arrives lets that old reply through.
     */
    private boolean cancelled;

    public HomePresenter(ProfileCallback view, Context context) {
        this.view = view;
        repository = VoyageRepository.getInstance();
    }

    @Override
    public void onResult(int code, Object resultPack) {
        // Only successes are dropped while cancelled; onResultCode has no such check.
        if (cancelled) {
            return;
        }
        switch (code) {
            case 1001:
                try {
                    HomePageInfoBean homepageInfoBean = (HomePageInfoBean) resultPack;
                    view.onHomePageRefreshed(homepageInfoBean);
                } catch (Exception e) {
                    view.onEditError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;
            case 1002:
                try {
                    HomePageInfoBean homepageInfoBean = (HomePageInfoBean) resultPack;
                    view.onHomePageLoaded(homepageInfoBean);
                } catch (Exception e) {
                    view.onNameError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;
            case 3004:
                try {
                    MyShapeInfoBean myShapeInfo = (MyShapeInfoBean) resultPack;
                    // A null resultPack throws on isSuccess and is reported through onPhoneError
                    // with the exception message.
                    if (myShapeInfo.isSuccess()) {
                        view.onShapeLoaded(myShapeInfo);
                    } else {
                        view.onPhoneError(myShapeInfo.getDesc());
                    }
                } catch (Exception e) {
                    view.onPhoneError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onResultCode(int code, int resultCode, Object resultPack) {
        // resultPack must be non-null here, because every case calls toString on it for the log.
        switch (code) {
            case 1001:
                Log.e("HomeFragmentPresenter", "resultPack" + resultPack.toString());
                // For a Throwable the view gets only its message, and anything else gets fixed
                // text. Codes 1002 and 3004 below pass toString instead, which for a Throwable
                // includes its class name.
                view.onEditError(resultPack instanceof Throwable ? ((Throwable) resultPack).getMessage() : "数据异常，请稍后再试");
                break;
            case 1002:
                Log.e("HomeFragmentPresenter", "resultPack" + resultPack.toString());
                view.onNameError(resultPack.toString());
                break;
            case 3004:
                Log.e("HomeFragmentPresenter", "resultPack" + resultPack.toString());
                view.onPhoneError(resultPack.toString());
                break;
        }
    }

    public void loadVoyageList() {
        // Cleared before the query so that an earlier cancel does not drop the reply to this new
        // request.
        cancelled = false;
        repository.queryVoyageList(this,1001);
    }

    public void loadVoyageDetail(String voyageId, String voyageName, String flag, String voyageTime,
                                 String startTime, String endTime, String alias, String channelId,
                                 Integer page, Integer pageSize) {
        cancelled = false;
        // Replies under 3004 and is handled as a MyShapeInfoBean.
        repository.queryVoyageDetail(this,3004,voyageId,voyageName,flag,voyageTime,startTime,endTime,alias,channelId,page,pageSize);
    }

    /**
     * Does not stop the query in the repository; it only makes onResult ignore what arrives.
     */
    public void cancelRequest() {
        cancelled = true;
    }
}
