/*
 * Reports a tip string and a separate message string.
 */
package com.prinelia.df.datav.view;

public interface StringView extends BaseView {
    void showTip(String tip);

    void showMessage2(String msg);
}
