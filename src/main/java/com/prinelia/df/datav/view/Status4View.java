/*
 * Receives the Status4 info bean.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.Status4InfoBean;

public interface Status4View extends BaseView {
    void showStatus4Info(Status4InfoBean Status4Info);
}
