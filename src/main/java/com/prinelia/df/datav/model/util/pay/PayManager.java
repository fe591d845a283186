/*
 * Holds one payment platform at a time. A new request is dropped while the current platform is
 * paying; it reuses the platform when the type matches, and otherwise destroys it and creates
 * another.
 */
package com.prinelia.df.datav.model.util.pay;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.model.util.pay.dialog.PayStateListener;

public class PayManager {
    private Context context;
    private AbstractPayPlatform platform;

    public PayManager(Context context) {
        this.context = context;
    }

    /**
     * The type argument is not consulted; every platform created is a WeChatPay.
     */
    private AbstractPayPlatform createPlatform(int platfromType) {
        return new WeChatPay(context);
    }

    /**
     * 跳转支付
     *
     * @param goodId  //商品id
     * @param type
     * @param callback
     */
    private void startPayInternal(int goodId, int type, int platformType, PayStateListener callback) {
        if (platform != null && platform.isPaying()) {
            Log.e("PayManager", "basePayPlatForm isPaying");
            return;
        }

        if (platform != null && platform.getPlatformType() == platformType) {
            platform.setCallback(callback);
            // goodId becomes startPay's type and type becomes its buy_num, so pay(7, cb) ends in
            // submitProductOrder with 7 and 1.
            platform.startPay(goodId, type);
            return;
        }

        if (platform != null) {
            platform.destroy();
        }

        platform = createPlatform(platformType);
        platform.setCallback(callback);
        platform.startPay(goodId, type);
    }

    public void release() {
        if (platform != null) {
            platform.destroy();
            platform = null;
        }
        context = null;
    }

    /**
     * 跳转微信支付
     *
     * @param payInfoId 支付包id
     * @param callback  支付页面回调
     */
    public void pay(int payInfoId, PayStateListener callback) {
        startPayInternal(payInfoId, 1, 1, callback);
    }


}
