/*
 * Receives the ship registry bean.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipRegistryBean;

public interface ShipRegistryView extends BaseView {
    void showShipRegistry(ShipRegistryBean shipRegistry);
}
