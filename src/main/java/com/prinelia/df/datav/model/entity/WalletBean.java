/*
 * Holds a reply whose datas object carries the account balance and wallet id, both as strings. The
 * balance must be parsed before any arithmetic and may be null when omitted.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Reply of the wallet.
 */
public class WalletBean {

    private boolean success;
    private String desc;
    private DatasBean datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String accountBalance;
        private String walletId;

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getWalletId() {
            return walletId;
        }
    }
}
