/*
 * Base interface that several callbacks extend so that a plain message string can be shown.
 */
package com.prinelia.df.datav.presenter.view;

public interface MessageCallback {
    void showMessage(String message);
}
