/*
 * Extends MessageCallback with selection and change events, each given as a position plus a data
 * key, an address string and keyword errors.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.presenter.view.MessageCallback;

public interface GoodsSelectCallback extends MessageCallback {
    void onKeywordError(String message);
    void onItemSelected(int position, String dataKey);
    void onAddressLoaded(String address);
    void onItemChanged(int position, String dataKey);
}
