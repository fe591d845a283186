/*
 * Connects a fleet screen to two request paths. addFleet hands its fields to the
 * EnterpriseRepository singleton with this object as the callback, so the reply comes back through
 * onResult or onResultCode. deleteFleet and loadFleetInfo instead wrap an anonymous
 * ResponseCallback in a CallbackObserver and go through the ApiRequester singleton. Every outcome
 * ends in one FleetCallback method on the view set in the constructor.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api2.EnterpriseRepository;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.model.entity.FleetInfoBean;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.mvp.view.FleetCallback;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * addFleet reports through onResult/onResultCode under 3012. deleteFleet and loadFleetInfo use their
 * own observers instead.
 */
public class FleetPresenter implements ResultCallback {

    /**
     * Receives every outcome and is set once in the constructor; it is tested for null only in
     * parts of the success handlers.
     */
    private FleetCallback view;//MVPView层


    private EnterpriseRepository dataManager;//全局管理类

    public FleetPresenter(FleetCallback v, Context c){
        this.view = v;
        dataManager = EnterpriseRepository.getInstance();
    }

    @Override
    public void onResult(int request, Object result) {

        // Only 3012 is handled and other codes are ignored. The cast sits inside the try, so a
        // reply of another type ends in onFleetError with the exception message and a log line.
        switch (request){
            case 3012:
                try {
                    MyFleetInfoBean myFleet = (MyFleetInfoBean)result;
                    // A reply that arrives but reports no success still goes to onFleetError,
                    // carrying the server's desc text.
                    if (myFleet.isSuccess()){
                        view.onMyFleetLoaded(myFleet);
                    }else{
                        view.onFleetError(myFleet.getDesc());
                    }
                }catch (Exception e){
                    view.onFleetError(e.getMessage());
                    Log.e("HomeFragmentPresenter","resultPack" + e.getMessage());
                }
                break;
            default:
        }
    }

    @Override
    public void onResultCode(int request, int errorCode, Object error) {
        // For 3012, error.toString() is logged and forwarded to onFleetError, so error must be
        // non-null here; other codes do nothing.
        switch (request){
            case 3012:
                Log.e("HomeFragmentPresenter","resultPack" + error.toString());
                view.onFleetError(error.toString());
            default:
        }
    }

    public void deleteFleet(String id){
        ApiRequester.getInstance().loadItemById(new CallbackObserver(new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(int requestCode, Map<String, Object> datas) {
                // The map's "success" entry must hold a Boolean, and only a true value counts as
                // deleted, telling the view its list is empty. Otherwise a "desc" entry becomes
                // the message, and a null map or one without desc gets the fixed failure text.
                if (view != null && datas != null && datas.containsKey("success") && (Boolean)datas.get("success")){
                        view.onFleetListEmpty();
                }else if (datas != null && datas.containsKey("desc")){
                    view.onAccountError(datas.get("desc").toString());
                }else {
                    view.onAccountError("删除失败");
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                view.onAccountError("删除失败");
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        },1),id);
    }

    public void loadFleetInfo(String facetId){
        ApiRequester.getInstance().loadDetailInfo(facetId,new CallbackObserver(new ResponseCallback<FleetInfoBean>() {
            @Override
            public void onSuccess(int requestCode, FleetInfoBean datas) {
                if (view != null){
                    // All three checks must pass to show data. A reply that fails any of them
                    // reports its desc, or the fixed retry text when desc is empty.
                    if (datas != null && datas.isSuccess() && datas.getDatas() != null){
                        view.onFleetLoaded(datas.getDatas());
                    }else{
                        if (!StringUtils.isEmpty(datas.getDesc())){
                            view.onFleetError(datas.getDesc());
                        }else{
                            view.onFleetError("加载失败，请稍后重试");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                view.onFleetError(e.toString());
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        },3012));
    }

    public void addFleet(String atNumber, String atYear, String flags,
                         String deviceCode, String membNumber, String transValue,
                         String unit, Integer shipType, Integer shipJobType){
        // Uses the same 3012 code as the switch cases above, so changing it here means changing
        // onResult and onResultCode too.
        dataManager.queryFleetShips(this,3012,atNumber,atYear,flags,deviceCode,membNumber,transValue,unit,shipType,shipJobType);
    }
}
