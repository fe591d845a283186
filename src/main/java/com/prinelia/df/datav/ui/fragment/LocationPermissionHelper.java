/*
 * Lets the fragment call openShipFind only once location access is granted.
 * requestLocationPermission calls it at once when all three location permissions are already held,
 * and otherwise asks the fragment to request them under request code 5. onPermissionResult then
 * calls it only when that same code comes back with every grant given.
 */
package com.prinelia.df.datav.ui.fragment;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    static void onPermissionResult(@NonNull IndexFragment target, int requestCode, int[] grantResults) {
        if (requestCode == 5 && PermissionUtils.verifyPermissions(grantResults)) {

                target.openShipFind();

        }
    }

    static void requestLocationPermission(@NonNull IndexFragment target) {
        FragmentActivity activity = target.requireActivity();
        String[] permissions = LOCATION_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {

                target.openShipFind();

        } else {
            target.requestPermissions(permissions, 5);
        }
    }
}
