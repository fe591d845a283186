/*
 * Receives the SelectShipOwnerBean result; failures use onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.SelectShipOwnerBean;

public interface SelectShipOwnerView extends BaseView {
    void showSelectShipOwner(SelectShipOwnerBean selectShipOwner);
}
