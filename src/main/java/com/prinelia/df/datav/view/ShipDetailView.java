/*
 * Reports ship detail, an empty state, and errors and warnings tagged with a request code;
 * hideProgress ends a progress indicator.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipDetailInfoBean;

public interface ShipDetailView extends BaseView {
    void showShipDetail(ShipDetailInfoBean shipDetailInfo);

    void showEmptyView();

    void hideProgress();

    void showError(int requestCode, String errorMessage);

    void showWarning(int requestCode, String errorMessage);

}
