/*
 * Delivers MyShapeInfoBean and MyNewShapeInfoBean results, plus warning and save-error strings; it
 * does not extend MessageCallback.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.MyNewShapeInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

public interface ShapeDataCallback {
    void onShapeLoaded(MyShapeInfoBean myShapeInfoBean);

    void onWarning(String s);

    void onNewShapeLoaded(MyNewShapeInfoBean myNewShapeInfoBean);

    void onSaveError(String s);
}
