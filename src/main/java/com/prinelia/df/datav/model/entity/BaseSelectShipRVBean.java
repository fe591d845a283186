/*
 * Exposes a display name and an id, both as Strings.
 */
package com.prinelia.df.datav.model.entity;

public interface BaseSelectShipRVBean {
    String getSelectRVName();
    String getSelectRVId();
}
