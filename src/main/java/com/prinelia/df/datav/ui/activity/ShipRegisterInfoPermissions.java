/*
 * Gets camera and both external storage permissions before ShipRegisterInfoActivity picks images,
 * remembering the two int arguments of the call so the pick can run after the system answers.
 * requestCameraAndStoragePermission picks at once if everything is held; otherwise it stores a
 * ShipRegisterInfoPermissionRequest in the static pendingRequest and either shows it in the
 * activity's rationale or asks the system with code 10. handlePermissionResult replays the pick on
 * a grant, reports a refusal otherwise, and always clears pendingRequest.
 */
package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShipRegisterInfoPermissions {
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static and single: a second call before the answer replaces the stored arguments, so the
     * later call's values are the ones replayed.
     */
    private static GrantableRequest pendingRequest;

    static void requestCameraAndStoragePermission(@NonNull ShipRegisterInfoActivity target, int v1, int v2) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.pickImages(v1, v2);
        } else {
            // Created before the rationale check so the same object is both shown in the rationale
            // and granted after the system answers.
            pendingRequest = new ShipRegisterInfoPermissionRequest(target, v1, v2);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.showRationaleForImages(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 10);
            }
        }
    }

    static void handlePermissionResult(@NonNull ShipRegisterInfoActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 10) {
            // An empty result array, given when the request is interrupted, fails
            // verifyPermissions and counts as a refusal.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
            // Cleared for grant and refusal alike so a later result cannot replay old arguments.
            pendingRequest = null;
        }
    }

    private static final class ShipRegisterInfoPermissionRequest implements GrantableRequest {
        private final WeakReference<ShipRegisterInfoActivity> weakTarget;
        /**
         * Stored as given and passed back to pickImages in the same order in grant.
         */
        private final int firstInt;
        private final int secondInt;

        private ShipRegisterInfoPermissionRequest(@NonNull ShipRegisterInfoActivity target, int firstInt, int secondInt) {
            this.weakTarget = new WeakReference<>(target);
            this.firstInt = firstInt;
            this.secondInt = secondInt;
        }

        @Override
        public void grant() {
            // A collected activity drops the pick without error.
            ShipRegisterInfoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.pickImages(firstInt, secondInt);
        }

        @Override
        public void proceed() {
            ShipRegisterInfoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 10);
        }

        @Override
        public void cancel() {
            ShipRegisterInfoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraPermissionDenied();
        }
    }
}
