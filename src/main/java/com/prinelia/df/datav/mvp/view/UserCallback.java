/*
 * Extends MessageCallback with loaded user info, an empty-result signal and logout, plus password,
 * keyword and delete errors as strings.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.presenter.view.MessageCallback;

public interface UserCallback extends MessageCallback {
    void onPasswordError(String message);
    void onUserInfoLoaded(UserInfoBean userInfoBean);
    void onKeywordError(String message);
    void onLoadEmpty();
    void onDeleteError(String s);
    void onLogout();
}
