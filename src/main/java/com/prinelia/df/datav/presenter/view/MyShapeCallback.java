/*
 * Receives loaded MyShapeInfoBean info or a shape error message.
 */
package com.prinelia.df.datav.presenter.view;

import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

public interface MyShapeCallback {
    void onShapeInfoLoaded(MyShapeInfoBean info);
    void onShapeError(String message);
}
