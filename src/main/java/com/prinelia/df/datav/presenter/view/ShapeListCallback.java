/*
 * Receives shape-list results: saved shape and shape-detail beans, and load-start, show-loading
 * and load-finish signals. Submit, empty, load, delete and warning messages each arrive as
 * strings.
 */
package com.prinelia.df.datav.presenter.view;

import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

public interface ShapeListCallback {
    void onShapeSaved(MyShapeInfoBean myShapeInfoBean);

    void onSubmitError(String s);

    void onLoadFinish();

    void onEmptyResult(String s);

    void onLoadError(String s);

    void onShapeDetailLoaded(MyShapeInfoBean myShapeInfoBean);

    void onWarning(String s);

    void onLoadStart();

    void onShowLoading();

    void onDeleteError(String s);
}
