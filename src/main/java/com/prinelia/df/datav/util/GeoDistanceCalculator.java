/*
 * Computes the great-circle distance between two coordinates as a whole number of metres, taking
 * longitude before latitude in each pair.
 */
package com.prinelia.df.datav.util;

import com.amap.api.maps.model.LatLng;

public class GeoDistanceCalculator extends GeoDistanceBase {
    public static int distance(double lng1, double lat1, double lng2, double lat2) {
        double a1 = lng1 * 0.01745329251994329;
        double a2 = lat1 * 0.01745329251994329;
        double b1 = lng2 * 0.01745329251994329;
        double b2 = lat2 * 0.01745329251994329;

        // chord between the two points on the unit sphere, turned into an arc length in metres
        double[] chord = {
                Math.cos(a1)*Math.cos(a2) - Math.cos(b1)*Math.cos(b2),
                Math.cos(a2)*Math.sin(a1) - Math.cos(b2)*Math.sin(b1),
                Math.sin(a2) - Math.sin(b2)};
        // The asin of half the chord length gives half the central angle, which the constant
        // scales. The int cast truncates, so identical points give 0 and 1234.9 becomes 1234.
        return (int)(Math.asin(Math.sqrt(chord[0]*chord[0] + chord[1]*chord[1] + chord[2]*chord[2]) / 2.0) * 1.27420015798544E07);
    }

    public static int distanceBetween(LatLng latLng1, LatLng latLng2) {
        return distance(latLng1.longitude, latLng1.latitude, latLng2.longitude, latLng2.latitude);
    }
}
