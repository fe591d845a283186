/*
 * Receives the wait-for-review bean and a separate StringInfoBean reply.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.WaitForReviewBean;

public interface WaitForReviewView extends BaseView {
    void showWaitForReview(WaitForReviewBean waitForReview);

    void showReviewInfo(StringInfoBean stringInfo);
}
