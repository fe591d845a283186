/*
 * Pairs a list of road order ids, kept as Strings, with a single state value shared by all of
 * them.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

public class WayBillSureReceiveBean {

    private List<String> roadOrderIds;
    private String state;

    public List<String> getRoadOrderIds() {
        return roadOrderIds;
    }

    public String getState() {
        return state;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getRoadOrderIds.
     */
    public void setRoadOrderIds(List<String> roadOrderIds) {
        this.roadOrderIds = roadOrderIds;
    }

    public void setState(String state) {
        this.state = state;
    }
}
