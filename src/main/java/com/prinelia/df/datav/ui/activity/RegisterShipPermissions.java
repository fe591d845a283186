/*
 * Checks camera and both external storage permissions before RegisterShipActivity opens its image
 * picker. requestCameraAndStoragePermission opens the picker right away when all are held, lets
 * the activity explain itself through a RegisterShipPermissionRequest when the system wants a
 * rationale, and otherwise requests them with code 9. The activity must forward its results to
 * handlePermissionResult, which opens the picker on a full grant or reports the refusal.
 */
package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterShipPermissions {

    /**
     * Requested and checked as one group, so a single missing entry blocks the picker.
     */
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraAndStoragePermission(@NonNull RegisterShipActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.openImagePicker();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.showPermissionRationale(new RegisterShipPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 9);
        }
    }

    static void handlePermissionResult(@NonNull RegisterShipActivity target, int requestCode, int[] grantResults) {
        // Results with other codes are ignored, so this call is harmless for unrelated requests.
        if (requestCode == 9) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.openImagePicker();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
        }
    }

    private static final class RegisterShipPermissionRequest implements PermissionRequest {
        /**
         * Weak so an open rationale does not hold a destroyed activity; proceed and cancel quietly
         * return if it is gone.
         */
        private final WeakReference<RegisterShipActivity> weakTarget;

        private RegisterShipPermissionRequest(@NonNull RegisterShipActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RegisterShipActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 9);
        }

        @Override
        public void cancel() {
            RegisterShipActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraPermissionDenied();
        }
    }
}
