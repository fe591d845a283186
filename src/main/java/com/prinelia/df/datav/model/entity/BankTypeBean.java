/*
 * Pairs a bank type name with a count; num is a primitive int, so it reads 0 until set.
 */
package com.prinelia.df.datav.model.entity;

public class BankTypeBean {

    private String bankType;
    private int num;

    public String getBankType() {
        return bankType;
    }

    public int getNum() {
        return num;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
