/*
 * Receives message pages together with an isClear flag for each page.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.MessageBean;

public interface MessageView extends BaseView {
    void showMessageList(boolean isClear,MessageBean messageBean);
}
