/*
 * Wraps one LatLngBean reference in loc, which stays null until setLoc runs.
 */
package com.prinelia.df.datav.model.entity;

public class ShippingLocBean {
    private LatLngBean loc;

    public LatLngBean getLoc() {
        return loc;
    }

    public void setLoc(LatLngBean loc) {
        this.loc = loc;
    }
}
