/*
 * Adds hideLoading to BaseView so the implementer can dismiss a loading indicator.
 */
package com.prinelia.df.datav.view;

public interface LoadingView extends BaseView {
    void hideLoading();
}
