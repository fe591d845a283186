/*
 * Receives MyShapeInfoBean data and fleet info, each passed with its own isClear flag.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

public interface MyShapeView extends BaseView {
    void showMyShapeInfo(boolean isClear,MyShapeInfoBean myBerthShip);

    void showMyFleetInfo(boolean isClear,MyFleetInfoBean myFleetBean);
}
