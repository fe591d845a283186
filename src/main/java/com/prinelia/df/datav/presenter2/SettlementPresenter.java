/*
 * Sends settlement adjustments, submissions and filtered list queries through ApiRequester, and
 * routes the results to a SettlementListView. Three requests build a string map and pass the tag 0
 * to CallbackObserver; the list query forwards its filters as arguments with the tag 3015. The two
 * submit methods look at the response code before they reach the view: only code 0 leads to a view
 * message, and any other code shows the server's description as a short toast. None of the
 * onSubscribe bodies here does anything, so the disposables are not added to the presenter.
 */
package com.prinelia.df.datav.presenter2;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.view.SettlementListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the settlement list. Only the list request passes a failure to the view's
 * onRequestError; the other requests leave the screen as it was.
 */
public class SettlementPresenter extends BasePresenter<SettlementListView> {

    /**
     * 调整结算单列表
     */
    public void submitSettlementAdjustment(int settleOrderId, String adjustmentAmount, String adjustType) {
        // All values go out as strings, keyed by the request field names; an id of 42 becomes
        // "42".
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("settleOrderId", String.valueOf(settleOrderId));
        // The map key is "adjustmentAmt", not the parameter's name; the amount is sent exactly as
        // the caller formatted it.
        queryParam.put("adjustmentAmt", adjustmentAmount);
        queryParam.put("adjustType", adjustType);
        ApiRequester.getInstance().queryByMap(queryParam, new CallbackObserver(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
            }

            @Override
            public void onSuccess(int typeTag, HttpResultBean<String> data) {
                // Any non-null response, whatever its code, makes the view show its empty state.
                if (view != null && data != null) {
                    view.showSettlementEmpty();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        }, 0));
    }

    /**
     * 按id提交
     */
    public void submitApplication(Integer id, int pass) {
        Map<String, String> hashMap = new HashMap<>();
        // The id is an Integer, so String.valueOf takes the Object overload and turns a null id
        // into the text "null" instead of throwing.
        hashMap.put("id", String.valueOf(id));
        hashMap.put("pass", String.valueOf(pass));
        ApiRequester.getInstance().loadWithParams(hashMap, new CallbackObserver(new ResponseCallback<HttpResultBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
            }

            @Override
            public void onSuccess(int typeTag, HttpResultBean data) {
                // A null response is dropped with no feedback at all.
                if (data == null) {
                    return;
                }
                // A non-zero code is reported with a toast built from the response description.
                // The toast does not depend on the view, so it still appears when the view is
                // detached.
                if (data.getCode() != 0) {
                    ToastUtils.showShort(data.getDesc());
                    return;
                }
                if (view != null) {
                    // A pass value of 2 picks the settlement-specific confirmation text, and every
                    // other value, for example 1, gets the shorter generic one.
                    view.showSettlementListMessage(pass == 2 ? "结算申请已提交" : "申请已提交");
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        }, 0));
    }

    /**
     * 结算单列表
     */
    public void loadSettlementList(int pageNo, int pageSize, int settleStatus, String settleOrderNo,
                                   String orderDateBegin, String orderDateEnd,
                                   String carryCoName, String consigneeName, String carrierName, String goodsName, String truckNo) {
        ApiRequester.getInstance().loadSettlements(pageNo, pageSize, settleStatus, settleOrderNo, orderDateBegin, orderDateEnd, carryCoName, consigneeName, carrierName, goodsName, truckNo, new CallbackObserver(new ResponseCallback<HttpResultBean<List<SettlementBean>>>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if (view != null) {
                    // The view receives the error code here, not the typeTag that the other
                    // presenters pass.
                    view.onRequestError(throwable, code);
                }
            }

            @Override
            public void onSuccess(int typeTag, HttpResultBean<List<SettlementBean>> data) {
                // This logs at error level on every successful response, including responses that
                // are then ignored.
                Log.e("settlement data", "come here");
                // A detached view or a null body ends the callback quietly, and the list stays as
                // it was.
                if (view == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // The whole wrapper goes to the view, code and description included, without any
                // success check.
                view.showSettlementList(data);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        }, 3015));
    }

    /**
     * 按id提交
     */
    public void confirmSubmission(Integer id) {
        Map<String, String> hashMap = new HashMap<>();
        // Only the id is sent; a null Integer turns into "null" in the same way as in
        // submitApplication.
        hashMap.put("id", String.valueOf(id));
        ApiRequester.getInstance().submitMapBody(hashMap, new CallbackObserver(new ResponseCallback<HttpResultBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
            }

            @Override
            public void onSuccess(int typeTag, HttpResultBean data) {
                if (data == null) {
                    return;
                }
                // This uses the same code-0 rule as submitApplication: any other code shows a
                // toast and the view is not told.
                if (data.getCode() != 0) {
                    ToastUtils.showShort(data.getDesc());
                    return;
                }
                if (view != null) {
                    view.showSettlementListMessage("提交成功");
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        }, 0));
    }
}
