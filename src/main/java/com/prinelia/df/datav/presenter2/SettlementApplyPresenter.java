/*
 * Sends requests about a single settlement through the shared ApiRequester singleton and turns
 * each response into a call on the attached SettlementView. Each public method builds its
 * parameters, wraps an anonymous ResponseCallback in a CallbackObserver, and lets that callback
 * run when the request completes. Every success handler returns early when the view or the
 * response is null. The view field inherited from BasePresenter is the only state the methods
 * share.
 */
package com.prinelia.df.datav.presenter2;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.SettlementView;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class SettlementApplyPresenter extends BasePresenter<SettlementView> {

    /**
     * Only a response whose code is 0 is shown as a settlement; any other code, say 2, goes to
     * showSettlementError together with the server description.
     */
    public void loadSettlement(String orderNo, String billId) {
        ApiRequester.getInstance().loadPairData(orderNo, billId, new CallbackObserver<HttpResultBean<SettlementBean>>(new ResponseCallback<HttpResultBean<SettlementBean>>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean<SettlementBean> data) {
                if (view == null ||data == null) {
                    return;
                }
                if(data.getCode() == 0){
                    view.showSettlement(data.getDatas());
                }else {
                    view.showSettlementError(data.getCode(), data.getDesc());
                }
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {

            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }

    public void auditSettlement(Integer id, int pass) {
        // The id and pass values are sent as strings; String.valueOf on a null id yields the text
        // "null" instead of throwing.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("pass", String.valueOf(pass));
        ApiRequester.getInstance().loadWithParams(map, new CallbackObserver<HttpResultBean>(new ResponseCallback<HttpResultBean>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean data) {
                if (view == null || data == null) {
                    return;
                }
                // With code 0 the message is chosen by pass: pass 2 gives the submitted text, and
                // any other pass, such as 1, gives the revoked text. A nonzero code shows the
                // server description instead.
                view.showSettlementMessage(data.getCode() == 0 ? pass == 2 ? "结算申请已提交":"申请结算已撤销" : data.getDesc());
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {

            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }

    /**
     * The caller's order id, price and reason are sent under the keys settleOrderId, adjustmentAmt
     * and adjustType.
     */
    public void adjustSettlement(String orderId, String changePrice, String changeReason) {
        Map<String, String> map = new HashMap<>();
        map.put("settleOrderId", orderId);
        map.put("adjustmentAmt", changePrice);
        map.put("adjustType", changeReason);
        ApiRequester.getInstance().queryByMap(map, new CallbackObserver<HttpResultBean<String>>(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean<String> data) {
                if (view == null || data == null) {
                    return;
                }
                // The whole result, code included, is passed on, so the view decides how to treat
                // a nonzero code.
                view.showSettlementString(data);
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }

    public void cancelSettlement(Integer id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        ApiRequester.getInstance().submitMapBody(map, new CallbackObserver<HttpResultBean>(new ResponseCallback<HttpResultBean>() {

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {
                if (view == null) return;
                // Transport failures reach the view with the what value as the code.
                view.onRequestError(error, what);
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean data) {
                if (view == null || data == null) {
                    return;
                }
                // A code of 0 shows the fixed submitted message; any other code shows the server
                // description.
                view.showSettlementMessage(data.getCode() == 0 ? "结算申请已提交" : data.getDesc());
            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }
}
