/*
 * Extends MessageCallback with the ledger page's results: ledger, user info and version data, a
 * page-loading signal, counts keyed by a type string, code-sent and logout events, and password
 * and save errors.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.presenter.view.MessageCallback;

public interface LedgerCallback extends MessageCallback {
    void onLedgerLoaded(LedgerBean ledgerBean);
    void onPageLoading();
    void onUserInfoLoaded(UserInfoBean userInfoBean);
    void onVersionLoaded(VersionBean versionBean);
    void onPasswordError(String message);
    void onCountLoaded(String type, int count);
    void onCodeSent(String message);
    void onSaveError(String message);
    void onLogout();
}
