/*
 * Extends MessageCallback with list item events for change, update, selection and removal, each
 * reporting an index and a string.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.presenter.view.MessageCallback;

public interface ItemUpdateCallback extends MessageCallback {
    void onItemChanged(int position, String dataKey);
    void onItemUpdated(int position, String dataKey);
    void onItemSelected(int position, String dataKey);

    void onItemRemoved(int position, String s);
}
