/*
 * Drives the settlement order list: it pages and filters settlement orders and performs audit,
 * price adjustment and cancel actions on single entries, reporting each result to the attached
 * SettlementListView. Every method sends its request through the ApiRequester singleton wrapped in
 * a CallbackObserver and handles the response in an anonymous ResponseCallback. Action results
 * reach the view as short messages through showSettlementListMessage, while the list itself
 * arrives through showSettlementList. The view field from BasePresenter is the only shared state,
 * and each callback returns early when it is null.
 */
package com.prinelia.df.datav.presenter2;

import android.util.Log;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.SettlementListView;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 跟结算订单
 */
public class SettlementListPresenter extends BasePresenter<SettlementListView> {

    /**
     * 加载结算订单
     */

    public void loadSettlementList(int pageNo, int pageSize,
                                   int type, String name,
                                   String status, String beginTime,
                                   String endTime, String billNo,
                                   String payBillNo, String opDeptName,
                                   String settleDeptName) {
        // All eleven paging and filter arguments are passed through unchanged and in the same
        // order; the observer gets 3015 where the other requests in this class pass 0.
        ApiRequester.getInstance().loadSettlements(
                pageNo, pageSize, type,
                name, status, beginTime, endTime,
                billNo, payBillNo, opDeptName,
                settleDeptName, new CallbackObserver<HttpResultBean<List<SettlementBean>>>(new ResponseCallback<HttpResultBean<List<SettlementBean>>>() {
                    @Override
                    public void onSuccess(int requestCode, HttpResultBean<List<SettlementBean>> data) {
                        Log.e("settlement data", "come here");
                        if (view == null) {
                            return;
                        }
                        // A response without data is dropped without any call to the view.
                        if (data == null || data.getDatas() == null) {
                            return;
                        }
                        // The full result is passed rather than just getDatas(), so the view can
                        // also read the code and description.
                        view.showSettlementList(data);
                    }

                    @Override
                    public void onFailure(int requestCode, int what, Throwable error) {
                        if (view == null) {
                            return;
                        }
                        // Transport errors go to the view with the what value as the code.
                        view.onRequestError(error, what);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                }, 3015));
    }


    public void auditSettlement(Integer id, int pass) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("pass", String.valueOf(pass));
        ApiRequester.getInstance().loadWithParams(map, new CallbackObserver<HttpResultBean>(new ResponseCallback<HttpResultBean>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean data) {
                if (view == null || data == null) {
                    return;
                }
                // On success the message depends on pass: 2 gives the submitted text, and other
                // values give the revoked text. On failure, pass 2 gives a fixed retry prompt
                // while other values show the server description, so pass 1 with a nonzero code
                // shows desc.
                if (data.getCode() == 0) {
                    view.showSettlementListMessage(pass == 2 ? "结算申请已提交":"申请结算已撤销");
                } else {
                    view.showSettlementListMessage(pass == 2 ? "结算申请提交失败，请重新提交":data.getDesc());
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

    public void adjustSettlement(int orderId, String changePrice, String changeReason) {
        Map<String, String> map = new HashMap<>();
        // The int order id is turned into a string and sent with the amount and reason under
        // settleOrderId, adjustmentAmt and adjustType.
        map.put("settleOrderId", String.valueOf(orderId));
        map.put("adjustmentAmt", changePrice);
        map.put("adjustType", changeReason);
        ApiRequester.getInstance().queryByMap(map, new CallbackObserver<HttpResultBean<String>>(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean<String> data) {
                if (view == null || data == null) {
                    return;
                }
                // Any non-null response calls showSettlementEmpty without checking the response
                // code.
                view.showSettlementEmpty();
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
                if (view == null) {
                    return;
                }
                view.onRequestError(error, what);
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean data) {
                if (view == null || data == null) {
                    return;
                }
                // Code 0 shows the submitted text and any other code shows a fixed retry prompt;
                // the server description is not shown here.
                if (data.getCode() == 0) {
                    view.showSettlementListMessage("结算申请已提交");
                } else {
                    view.showSettlementListMessage("结算申请提交失败，请重新提交");
                }
            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }
}
