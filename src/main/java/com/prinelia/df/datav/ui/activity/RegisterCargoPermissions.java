/*
 * Gets camera and both external storage permissions before RegisterCargoActivity opens its image
 * picker. requestCameraAndStoragePermission picks straight away if all three are held, hands a
 * RegisterCargoPermissionRequest to the activity's rationale when the system asks for one, and
 * otherwise requests them with code 7. handlePermissionResult, which the activity must call with
 * its results, opens the picker on a full grant or tells the activity how the refusal happened.
 */
package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterCargoPermissions {
    /**
     * All three count together: one missing entry sends the flow to the rationale or the system
     * dialog.
     */
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraAndStoragePermission(@NonNull RegisterCargoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.pickImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.showPermissionRationale(new RegisterCargoPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 7);
        }
    }

    static void handlePermissionResult(@NonNull RegisterCargoActivity target, int requestCode, int[] grantResults) {
        // Only code 7 is handled; results for other requests pass through untouched.
        if (requestCode == 7) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.pickImage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
        }
    }

    private static final class RegisterCargoPermissionRequest implements PermissionRequest {
        /**
         * A weak reference lets the activity be collected while the rationale is showing; both
         * callbacks then return without acting.
         */
        private final WeakReference<RegisterCargoActivity> weakTarget;

        private RegisterCargoPermissionRequest(@NonNull RegisterCargoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RegisterCargoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 7);
        }

        @Override
        public void cancel() {
            RegisterCargoActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraPermissionDenied();
        }
    }
}
