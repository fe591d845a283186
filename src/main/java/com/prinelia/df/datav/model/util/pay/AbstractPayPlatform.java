/*
 * Runs one payment. startPay submits an order, keeps the returned order id and hands it to the
 * subclass's requestPayInfo; the platform result then arrives as a local broadcast. A success
 * broadcast, or a confirmed dialog, triggers checkOrderStatus, which asks the server for the trade
 * state. Anything short of full success goes to onPayIncomplete, which asks a PollingManager for
 * another round, and each onTick checks again until paid; when the rounds run out, a dialog offers
 * a retry. PayManager reads the paying flag to refuse overlapping payments, and destroy must be
 * called to unregister the receiver that the constructor registers.
 */
package com.prinelia.df.datav.model.util.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prinelia.df.datav.model.util.pay.bean.CheckBean;
import com.prinelia.df.datav.model.util.pay.dialog.PayStateListener;
import com.prinelia.df.datav.model.util.pay.polling.PollingCallback;
import com.prinelia.df.datav.model.util.pay.polling.PollingManager;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public abstract class AbstractPayPlatform implements PollingCallback {
    private Context context;
    protected PayStateListener callback;

    private PollingManager stateMachine;
    private LocalBroadcastManager broadcastManager;
    /**
     * Handed to PollingManager both on creation and on reset, so a retry from the dialog restarts
     * with the same sequence.
     */
    private int[] stateSequence = new int[]{0, 1, 3, 5, 7};
    private boolean autoResume = true;
    /**
     * Set once the order checks out; onTick stops querying after that.
     */
    private boolean paid = false;
    protected boolean paying = false;
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Every result ends the platform stage before its action is handled; a null action
                // makes the string switch throw, and the catch absorbs it.
                paying = false;
                if (callback != null) {
                    callback.onPayFinished(PayLife.STATE_PAY_FUNC);
                }

                switch (intent.getAction()) {
                    case "action_weichat_pay_success":
                        checkOrderStatus();
                        break;

                    case "action_weichat_pay_error":
                        if (callback != null) {
                            callback.onPayTip("微信支付异常");
                        }
                        break;

                    case "action_weichat_pay_cancel":
                        if (callback != null) {
                            callback.onPayTip("支付取消");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private String orderId;

    public AbstractPayPlatform(Context context) {
        this.context = context;
        registerResultReceiver();
    }

    /**
     * Only shown when the context is a FragmentActivity; otherwise the flow just ends, with paying
     * then cleared by onPayIncomplete.
     */
    private void showUnpaidDialog() {
        if (getContext() instanceof FragmentActivity) {
            CommonDialog.Builder builder = new CommonDialog.Builder();
            builder.setMessage("请确认是否完成支付");
            builder.setConfirmText("完成支付");
            builder.setCancelText("未完成支付");
            builder.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onConfirm(String text) {
                    // autoResume is only ever true here, so confirming resets the existing polling
                    // manager and then checks at once.
                    if (autoResume) {
                        startStateMachine();
                    }
                    checkOrderStatus();
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        // Cancelling only sends an empty tip; the order is not checked again.
                        callback.onPayTip("");
                    }
                }
            });
            DialogFragment dialog = builder.build();
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
        }
    }

    private void releaseStateMachine() {
        if (stateMachine != null) {
            stateMachine.release();
            // Nulled so the next incomplete check builds a fresh PollingManager.
            stateMachine = null;
        }
    }

    private void registerResultReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_weichat_pay_success");
        filter.addAction("action_weichat_pay_error");
        filter.addAction("action_weichat_pay_cancel");
        broadcastManager.registerReceiver(resultReceiver, filter);
    }

    private void createStateMachine() {
        stateMachine = new PollingManager(stateSequence, this);
    }

    /**
     * Marks the order unpaid, creates the polling manager on first use and asks it for another
     * round. When requestNext returns false the rounds are spent, so the flow stops, ends the
     * check stage and asks the user.
     */
    private void onPayIncomplete() {
        paid = false;
        if (stateMachine == null) {
            createStateMachine();
        }

        if (!stateMachine.requestNext()) {
            showUnpaidDialog();
            paying = false;
            if (callback != null) {
                callback.onPayFinished(PayLife.STATE_CHECK_ORDER);
            }
        }
    }

    private void startStateMachine() {
        if (stateMachine != null) {
            stateMachine.resetDelays(stateSequence);
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onTick(int tick) {
        // Ticks that arrive after success do not query again.
        if (!paid) {
            checkOrderStatus();
        }
    }

    @Override
    public void onFinished() {

    }


    public void checkOrderStatus() {
        // Without an order id, as after a failed order request in startPay, nothing is checked and
        // the flow ends.
        if (TextUtils.isEmpty(orderId)) {
            if (callback != null) {
                callback.onPayTip("订单id为空");
            }
            paying = false;
            return;
        }
        paying = true;
        if (callback != null) {
            callback.onPayStateChanged(PayLife.STATE_CHECK_ORDER);
        }

        ApiRequester.getInstance().loadSubscriptions(new CallbackObserver(new ResponseCallback<CheckBean>() {

            @Override
            public void onSuccess(int code, CheckBean orderInfoBean) {

                // A missing or unsuccessful reply counts as unpaid and feeds polling rather than
                // ending the flow.
                if (orderInfoBean == null
                        || !orderInfoBean.isSuccess()
                        || orderInfoBean.getDatas() == null
                        || orderInfoBean.getDatas().getTrade_state() == null) {
                    onPayIncomplete();
                    return;
                }
                // Payment counts only when trade_state, result_code and return_code all equal
                // SUCCESS. Success releases polling, clears paying and reports the trade
                // description, with a success text as the default.
                if (orderInfoBean.getDatas().getTrade_state().equals("SUCCESS")
                        && orderInfoBean.getDatas().getResult_code().equals("SUCCESS")
                        && orderInfoBean.getDatas().getReturn_code().equals("SUCCESS")) {
                    paid = true;
                    releaseStateMachine();
                    paying = false;
                    if (callback != null) {
                        callback.onPayFinished(PayLife.STATE_CHECK_ORDER);
                    }
                    if (callback != null) {
                        String datasStr = orderInfoBean.getDatas().getTrade_state_desc();
                        if (TextUtils.isEmpty(datasStr)) {
                            datasStr = "支付成功";
                        }
                        callback.onPayError(datasStr);
                    }
                } else {
                    onPayIncomplete();
                }

            }

            @Override
            public void onFailure(int code, int error, Throwable throwable) {
                // Network failures are treated like an unpaid reply, so they also use up polling
                // rounds.
                onPayIncomplete();

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 2), orderId);
    }

    /**
     * 获取微信数据
     *
     * @param orderId 订单id
     */
    public abstract void requestPayInfo(String orderId);

    /**
     * 获取平台类型
     */
    public abstract int getPlatformType();

    public Context getContext() {
        return context;
    }

    public boolean isPaying() {
        return paying;
    }

    public void destroy() {
        releaseStateMachine();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(resultReceiver);
        }
        // After destroy, getContext returns null; PayManager replaces or drops the instance once
        // it has destroyed it.
        context = null;
    }


    public void startPay(int type, int buy_num) {
        paying = true;
        if (callback != null) {
            callback.onPayStateChanged(PayLife.STATE_GET_PAY_INFO);
        }
        // Cleared first, so a failed order leaves no earlier id for checkOrderStatus.
        orderId = "";
        ApiRequester.getInstance().submitProductOrder(new CallbackObserver(new ResponseCallback<Map<String, String>>() {
            @Override
            public void onSuccess(int code, Map<String, String> data) {
                if (callback != null) {
                    callback.onPayFinished(PayLife.STATE_GET_PAY_INFO);
                }
                // success must parse as true (case-insensitive "true"), and datas, the new order
                // id, must be non-empty.
                if (data != null && Boolean.parseBoolean(data.get("success")) && !TextUtils.isEmpty(data.get("datas"))) {
                    orderId = data.get("datas");
                    requestPayInfo(orderId);
                    if (callback != null) {
                        callback.onPayStateChanged(PayLife.STATE_CREATE_PAY_INFO);
                    }
                } else {
                    if (callback != null) {
                        callback.onPayTip(TextUtils.isEmpty(data.get("desc")) ? "创建订单失败" : data.get("desc"));
                    }
                    paying = false;
                }
            }

            @Override
            public void onFailure(int code, int error, Throwable throwable) {
                if (callback != null) {
                    callback.onPayTip(throwable.getMessage());
                }
                paying = false;
                if (callback != null) {
                    callback.onPayFinished(PayLife.STATE_GET_PAY_INFO);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 1), type, buy_num);
    }

    public void setCallback(PayStateListener callback) {
        this.callback = callback;
    }


}
