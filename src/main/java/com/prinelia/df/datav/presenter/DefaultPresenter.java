/*
 * Presenter whose view type is plain Object, adding nothing to BasePresenter.
 */
package com.prinelia.df.datav.presenter;

public class DefaultPresenter extends BasePresenter<Object> {

}
