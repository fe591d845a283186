/*
 * Builds a write-only request body: setters fill a command, a verification code and the order ids.
 * With no getters, the private fields are reached only through reflection, as a JSON serializer
 * does.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Body of the online payment of settlements.
 */
public class PayBean {

    private String cmd;
    private String verificationCode;
    private List<Integer> orderIds;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setOrderIds(List<Integer> orderIds) {
        this.orderIds = orderIds;
    }
}
