/*
 * Listener for fleet results. It receives one FleetInfoBean entry or a MyFleetInfoBean, an
 * empty-list signal, or fleet and account errors as message strings.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.FleetInfoBean;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;

public interface FleetCallback {
    void onFleetLoaded(FleetInfoBean.DatasBean dataBean);

    void onFleetError(String message);

    void onFleetListEmpty();

    void onAccountError(String message);

    void onMyFleetLoaded(MyFleetInfoBean myFleetInfoBean);

}
