/*
 * Receives the play history bean; failures arrive through onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.PlayHistoryBean;

public interface PlayHistoryView extends BaseView {
    void showPlayHistory(PlayHistoryBean playHistoryBean);

}
