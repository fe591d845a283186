package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.StationBean;

import java.util.List;

/**
 * Failures of the station request reach onRequestError.
 */
public interface StationView extends BaseView {

    void showStations(HttpResultBean<List<StationBean>> counties);
}
