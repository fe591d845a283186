/*
 * Receives two StringInfoBean results, kept apart as info and detail.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface StringInfoView extends BaseView {
    void showInfo(StringInfoBean stringInfo);

    void showInfoDetail(StringInfoBean stringInfo);
}
