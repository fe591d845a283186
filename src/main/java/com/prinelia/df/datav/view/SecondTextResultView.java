/*
 * Reports either a StringInfoBean reply or a plain text message.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface SecondTextResultView extends BaseView {
    void showSecondInfo(StringInfoBean stringInfo);

    void showSecondMessage(String msg);
}
