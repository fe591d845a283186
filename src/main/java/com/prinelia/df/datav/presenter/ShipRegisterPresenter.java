package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.view.BaseView;

/**
 * Presenter of the ship-register "more info" page. The page sends nothing itself (the host
 * activity uploads and submits), so only the view binding of BasePresenter is used.
 */
public class ShipRegisterPresenter extends BasePresenter<BaseView> {
}
