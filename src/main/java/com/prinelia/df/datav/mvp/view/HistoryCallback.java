/*
 * Receives history results: loaded options, goods types, a HistoryBean list and a single
 * HistoryInfoBean. Address, input, hint and description errors each arrive through their own
 * method, so the implementer can show each error against its own field.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HistoryBean;
import com.prinelia.df.datav.model.entity.HistoryInfoBean;
import com.prinelia.df.datav.model.entity.OptionsBean;

public interface HistoryCallback {
    void onAddressError(String message);
    void onInputError(String message);
    void onOptionsLoaded(OptionsBean options);
    void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean);
    void onHintError(String message);
    void onDescError(String message);
    void onHistoryLoaded(HistoryBean historyBean);
    void onHistoryInfoLoaded(HistoryInfoBean historyInfoBean);
}
