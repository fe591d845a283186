package com.prinelia.df.datav.presenter.view;

/**
 * Signals that a change succeeded, or a failure with its message.
 */
public interface RefreshCallback {
    void onModifySuccess();
    void onFailure(String message);
}
