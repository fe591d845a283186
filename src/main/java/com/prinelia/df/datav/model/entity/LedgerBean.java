/*
 * Holds the account name, number, bank and balance of a receiving account. It is Serializable, so
 * one instance can be passed between screens whole. The balance is a String: shown as sent, and
 * parsed before any sum.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

/**
 * Ledger (receiving account) of the shipper.
 */
public class LedgerBean implements Serializable {

    private String accountName;
    private String accountNumber;
    private String bankName;
    private String accountBalance;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountBalance() {
        return accountBalance;
    }
}
