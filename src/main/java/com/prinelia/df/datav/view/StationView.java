package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.StationBean;

import java.util.List;

/**
 * Does not extend BaseView, so it has no onRequestError callback.
 */
public interface StationView {

    void showStations(HttpResultBean<List<StationBean>> counties);
}
