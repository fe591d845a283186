/*
 * Gets camera and both external storage permissions before RegisterCargoPersonalActivity picks an
 * image. requestCameraAndStoragePermission chooses among three paths: pick at once when everything
 * is held, show the activity's rationale with a RegisterCargoPersonalPermissionRequest, or ask the
 * system with code 8. The activity passes its permission results to handlePermissionResult, which
 * opens the picker on a full grant or reports a plain or permanent refusal.
 */
package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterCargoPersonalPermissions {
    /**
     * hasSelfPermissions needs every entry granted, whereas the rationale check passes if any
     * single entry asks for one.
     */
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraAndStoragePermission(@NonNull RegisterCargoPersonalActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.pickImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.showPermissionRationale(new RegisterCargoPersonalPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 8);
        }
    }

    static void handlePermissionResult(@NonNull RegisterCargoPersonalActivity target, int requestCode, int[] grantResults) {
        // Code 8 marks this flow; any other code is left for other handlers.
        if (requestCode == 8) {
            // One refused entry in grantResults makes the whole request count as refused.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.pickImage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
        }
    }

    private static final class RegisterCargoPersonalPermissionRequest implements PermissionRequest {
        /**
         * Weak so the pending rationale does not pin the activity in memory; if it has been
         * collected, proceed and cancel are no-ops.
         */
        private final WeakReference<RegisterCargoPersonalActivity> weakTarget;

        private RegisterCargoPersonalPermissionRequest(@NonNull RegisterCargoPersonalActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RegisterCargoPersonalActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 8);
        }

        @Override
        public void cancel() {
            RegisterCargoPersonalActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraPermissionDenied();
        }
    }
}
