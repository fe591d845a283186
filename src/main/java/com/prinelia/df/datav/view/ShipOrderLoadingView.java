/*
 * Lets the caller show and hide a loading dialog.
 */
package com.prinelia.df.datav.view;

public interface ShipOrderLoadingView extends BaseView {
    void hideLoadingDialog();

    void showLoadingDialog();
}
