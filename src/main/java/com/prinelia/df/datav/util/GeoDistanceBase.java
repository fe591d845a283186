/*
 * Declares a base class with no members, which GeoDistanceCalculator extends.
 */
package com.prinelia.df.datav.util;

public class GeoDistanceBase {
}
