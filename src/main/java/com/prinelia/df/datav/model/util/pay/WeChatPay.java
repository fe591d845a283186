/*
 * Handles the WeChat step of the payment flow. requestPayInfo fetches the signed payment fields
 * for an order id, and sendPayRequest copies them into a PayReq and sends it through the IWXAPI
 * client. The outcome comes back through the base class's broadcast receiver, not here. destroy
 * runs the base cleanup, then disposes any pending fetch and unregisters the client.
 */
package com.prinelia.df.datav.model.util.pay;

import android.content.Context;
import android.text.TextUtils;

import com.prinelia.df.datav.model.util.pay.bean.PayInfoBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

public class WeChatPay extends AbstractPayPlatform {

    private IWXAPI api;

    private Disposable payInfoDisposable;

    public WeChatPay(Context context) {
        super(context);
        // Created with the context stored by the base constructor, which has already registered
        // the result receiver.
        api = WXAPIFactory.createWXAPI(getContext(), null);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void requestPayInfo(String orderId) {
        ApiRequester.getInstance().payOrder(new CallbackObserver(new ResponseCallback<PayInfoBean>() {
            @Override
            public void onSuccess(int code, PayInfoBean data) {

                // The create stage ends whatever the reply; a usable reply moves on to the
                // platform stage, and anything else ends the flow with a tip.
                if (callback != null) {
                    callback.onPayFinished(PayLife.STATE_CREATE_PAY_INFO);
                }
                if (data != null && data.isSuccess() && data.getDatas() != null) {
                    sendPayRequest(data.getDatas());
                    if (callback != null) {
                        callback.onPayStateChanged(PayLife.STATE_PAY_FUNC);
                    }
                } else {
                    if (callback != null) {
                        callback.onPayTip(TextUtils.isEmpty(data.getDesc()) ? "创建订单失败" : data.getDesc());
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
                    callback.onPayFinished(PayLife.STATE_CREATE_PAY_INFO);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so destroy can cancel a fetch that is still in flight.
                payInfoDisposable = d;
            }
        }, 10), orderId);
    }


    @Override
    public void destroy() {
        super.destroy();
        if (payInfoDisposable != null) {
            payInfoDisposable.dispose();
            payInfoDisposable = null;
        }
        if (api != null) {
            api.unregisterApp();
            api = null;
        }
    }

    public void sendPayRequest(PayInfoBean.DatasBean info) {
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.prepayId = info.getPrepayid();
        request.packageValue = info.getPackage_();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.partnerId = info.getPartnerid();
        request.sign = info.getSign();
        // sendReq only starts the payment; nothing here waits for its outcome.
        api.sendReq(request);
    }

    @Override
    public int getPlatformType() {
        // Matches the platformType 1 that PayManager.pay passes, so repeated payments reuse this
        // instance.
        return 1;
    }
}
