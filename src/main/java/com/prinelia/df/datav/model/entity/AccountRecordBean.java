/*
 * Plain mutable holder for one account record, where each private field has a matching getter and
 * setter, with no validation or derived values. The money values use mixed types: afterBalance and
 * amount are Strings, while beforeBalance is a Double.
 */
package com.prinelia.df.datav.model.entity;

import java.util.ArrayList;

public class AccountRecordBean {

    private String accNo;
    private String accountBank;
    private String accountName;
    private String accountNo;
    private String afterBalance;
    private String amount;
    /**
     * This is a wrapper type, so it may be null, and unboxing a null here into a double throws
     * NullPointerException.
     */
    private Double beforeBalance;
    /**
     * certificate and otime are typed Object, so callers must check the runtime type before
     * casting.
     */
    private Object certificate;
    private String date;
    private Integer id;
    private String jrnNo;
    private String ledgerNo;
    private Object otime;
    private String remark;
    /**
     * The getter returns this same list reference and the setter stores the caller's list, so
     * changes made through either one are shared with the bean.
     */
    private ArrayList<Integer> roadOrderNumList;
    /**
     * time, id and type are wrappers and stay null until set, whereas a primitive would default to
     * zero.
     */
    private Long time;
    private Integer type;


    public String getAccNo() {
        return accNo;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    /**
     * afterBalance comes back as text, so parse it to a number before comparing or adding it with
     * beforeBalance.
     */
    public String getAfterBalance() {
        return afterBalance;
    }

    public String getAmount() {
        return amount;
    }

    public Double getBeforeBalance() {
        return beforeBalance;
    }

    public Object getCertificate() {
        return certificate;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getJrnNo() {
        return jrnNo;
    }

    public String getLedgerNo() {
        return ledgerNo;
    }

    public Object getOtime() {
        return otime;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<Integer> getRoadOrderNumList() {
        return roadOrderNumList;
    }

    public Long getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAfterBalance(String afterBalance) {
        this.afterBalance = afterBalance;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeforeBalance(Double beforeBalance) {
        this.beforeBalance = beforeBalance;
    }

    public void setCertificate(Object certificate) {
        this.certificate = certificate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJrnNo(String jrnNo) {
        this.jrnNo = jrnNo;
    }

    public void setLedgerNo(String ledgerNo) {
        this.ledgerNo = ledgerNo;
    }

    public void setOtime(Object otime) {
        this.otime = otime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts null, after which getRoadOrderNumList returns null rather than an empty list.
     */
    public void setRoadOrderNumList(ArrayList<Integer> roadOrderNumList) {
        this.roadOrderNumList = roadOrderNumList;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
