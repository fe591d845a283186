package com.prinelia.df.datav.model.util.pay.dialog;

import com.prinelia.df.datav.model.util.pay.PayLife;

/**
 * Receives payment progress. The state values are limited by the PayLife annotation.
 */
public interface PayStateListener {

    /**
     * 支付交易结束
     *
     * @param state 交易状态
     */
    void onPayFinished(@PayLife int state);

    /**
     * 支付交易状态改变
     *
     * @param state 当前交易状态
     */
    void onPayStateChanged(@PayLife int state);

    void onPayError(String msg);

    void onPayTip(String msg);

}
