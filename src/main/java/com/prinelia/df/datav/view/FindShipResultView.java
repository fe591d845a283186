/*
 * Receives ship search results, with an isClear flag on each call.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.FindShipBean;

/**
 * 查找船舶
 */
public interface FindShipResultView extends BaseView {
    void showFindShipResult(boolean isClear,FindShipBean observationFindShip);
}
