/*
 * Receives one ListBean entry from the user auth data.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.UserAuthBean;

public interface UserAuthView extends BaseView {
    void showUserAuth(UserAuthBean.DatasBean.ListBean listBean);
}
