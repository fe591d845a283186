/*
 * Holds one latitude/longitude pair as doubles. Both read 0.0 when unset, which is a real
 * position, so zero does not mean missing.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Position given as lat/lng.
 */
public class LatLngBean {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
