/*
 * Receives the SelectShipXBean result; failures use onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.SelectShipXBean;

public interface SelectShipXView extends BaseView {
    void showSelectShipX(SelectShipXBean selectShipX);
}
