/*
 * Receives Status5 info and, separately, the inner DatasBean of the total use time result.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.Status5InfoBean;
import com.prinelia.df.datav.model.entity.UseTotalTimeBean;

public interface UseTotalTimeView extends BaseView {
    void showStatus5Info(Status5InfoBean Status5Info);

    void showUseTotalTime(UseTotalTimeBean.DatasBean status5Info);
}
