package com.prinelia.df.datav.ui.common;

/**
 * Mode of transport of an order or waybill: by ship or by truck.
 */
public enum TransportType {
    SHIPPING,
    TRUCKS
}
