/*
 * Stage codes for PayStateListener, numbered in the order the payment flow reaches them.
 */
package com.prinelia.df.datav.model.util.pay;

public @interface PayLife {
    /**
     * 1、服务器获取
     */
    int STATE_GET_PAY_INFO = 1;

    /**
     * 2、 服务器创建支付信息
     */
    int STATE_CREATE_PAY_INFO = 2;

    /**
     * 3、 支付功能
     */
    int STATE_PAY_FUNC = 3;


    /**
     * 4、验证回调
     */
    int STATE_CHECK_ORDER = 4;

}
