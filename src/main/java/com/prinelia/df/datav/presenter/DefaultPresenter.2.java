package com.prinelia.df.datav.presenter;

/**
 * Adds nothing to BasePresenter; the view type is left as Object.
 */
public class DefaultPresenter extends BasePresenter<Object> {
}
