/*
 * Receives the wallet bean.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.WalletBean;

public interface WalletView extends BaseView {
    void showWallet(WalletBean walletBean);
}
