/*
 * Source-retained int constants for registration and audit states; the fragment uses TYPE_REGISTER
 * and TYPE_UNDER_REVIEW, and maps a record state of 1 to the latter.
 */
package com.prinelia.df.datav.ui.fragment.shipregister;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShipRegisterType {
    int TYPE_REGISTER = 0;

    int TYPE_UNDER_REVIEW = 1;

    int TYPE_AUDIT_FAILED_ALL = 22;

    int TYPE_AUDIT_FAILED_COMPLETE_INFO = 21;

    int TYPE_AUDIT_FAILED_REGISTER_SHIP_INFO = 20;

    int TYPE_AUDIT_PASSED_SHIP_INFO = 30;

    int TYPE_AUDIT_PASSED_SHIP_ALL_INFO = 31;
}
