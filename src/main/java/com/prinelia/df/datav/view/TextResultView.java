/*
 * Reports either a StringInfoBean reply or a plain text message.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface TextResultView extends BaseView {
    void showTextInfo(StringInfoBean stringInfo);

    void showTextMessage(String msg);
}
