/*
 * A presenter with no members, extending BasePresenter without a view type argument.
 */
package com.prinelia.df.datav.presenter2;

import com.prinelia.df.datav.presenter.BasePresenter;

public class EmptyPresenter extends BasePresenter {

}
