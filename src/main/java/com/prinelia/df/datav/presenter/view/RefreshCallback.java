package com.prinelia.df.datav.presenter.view;

/**
 * Signals that a refresh has started, or a failure with its message.
 */
public interface RefreshCallback {
    void onStart();
    void onFailure(String message);
}
