/*
 * Root callback interface; every view here inherits onRequestError, which receives the failure and
 * the request code it belongs to.
 */
package com.prinelia.df.datav.view;

/**
 * Mvp中的View接口，所有的View应该实现对应的子类，
 */
public interface BaseView {

    void onRequestError(Throwable e, int requestCode);

}
