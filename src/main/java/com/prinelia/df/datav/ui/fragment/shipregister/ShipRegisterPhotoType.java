/*
 * Source-retained int constants naming photo categories; the fragment passes
 * TYPE_SHIP_INFO_AUTHENTICATION when it asks the host activity to pick or preview certificate
 * images.
 */
package com.prinelia.df.datav.ui.fragment.shipregister;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShipRegisterPhotoType {
    int TYPE_SHIP_INFO_AUTHENTICATION = 2021;

    int TYPE_SHIP_INFO_MORE_TRADING_CARD = 2022;

    int TYPE_SHIP_INFO_MORE_SHIP_AGREEMENT = 2023;

    int TYPE_SHIP_INFO_MORE_SHIP_OWNER_IDCARD_ON = 2024;

    int TYPE_SHIP_INFO_MORE_SHIP_OWNER_IDCARD_OFF = 2025;

    int TYPE_SHIP_INFO_MORE_SHIP_OTHER = 2026;
}
