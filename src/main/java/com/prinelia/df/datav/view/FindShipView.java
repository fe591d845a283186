/*
 * Reports ship search results, or calls a dedicated method when there is nothing to show.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.FindShipBean;

/**
 * 查找船舶
 */
public interface FindShipView extends BaseView {
    void showFindShipEmpty();

    void showFindShip(FindShipBean findShip);
}
