package com.prinelia.df.datav.ui.common;

/**
 * Which list a screening dialog filters: orders, waybills or settlements.
 */
public enum BillType {
    ORDER_BILL,
    WAY_BILL,
    SETTLEMENT
}
