/*
 * Receives the Status5 detail bean.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.Status5InfoBean;

public interface Status5View extends BaseView {
    void showStatus5Detail(Status5InfoBean status5Info);
}
