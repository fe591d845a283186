/*
 * Holds a ship id and name and gives them to BaseSelectShipRVBean users: getSelectRVId returns
 * shipId and getSelectRVName returns shipName.
 */
package com.prinelia.df.datav.model.entity;

public class AFSelectShipBean implements BaseSelectShipRVBean{
    private String shipId;
    private String shipName;

    public AFSelectShipBean(String shipId, String shipName) {
        this.shipId = shipId;
        this.shipName = shipName;
    }

    @Override
    public String getSelectRVId() {
        return shipId;
    }

    @Override
    public String getSelectRVName() {
        return shipName;
    }

    public String getShipId() {
        return shipId;
    }

    public String getShipName() {
        return shipName;
    }

    /**
     * These setters change the same fields that the interface getters read, so a later setShipId
     * or setShipName changes what selection code sees.
     */
    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }
}
