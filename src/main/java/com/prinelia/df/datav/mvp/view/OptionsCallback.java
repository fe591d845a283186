/*
 * Extends MessageCallback for option-based forms. It receives loaded options and goods types, and
 * selection and change events given as position plus data key. Title, address, code and input
 * errors come as separate strings.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.presenter.view.MessageCallback;

public interface OptionsCallback extends MessageCallback {
    void onItemSelected(int position, String dataKey);
    void onTitleError(String message);
    void onAddressError(String message);
    void onItemChanged(int position, String dataKey);
    void onOptionsLoaded(OptionsBean options);
    void onCodeError(String message);
    void onInputError(String message);
    void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean);
}
