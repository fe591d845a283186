package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Stand-in for the PermissionsDispatcher class of RegisterCargoPersonalActivity: runs pickImage only when camera and both
 * storage permissions are held. Code 13 must be the same in both request calls and the result check.
 */
final class RegisterCargoPersonalActivityPermissionsDispatcher {
    private static final int REQUEST_PICK_IMAGE = 13;
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private RegisterCargoPersonalActivityPermissionsDispatcher() {
    }

    static void pickImageWithPermissionCheck(@NonNull RegisterCargoPersonalActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.pickImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.showPermissionRationale(new RegisterCargoPersonalActivityPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_PICK_IMAGE);
        }
    }

    static void onRequestPermissionsResult(@NonNull RegisterCargoPersonalActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.pickImage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
        }
    }

    private static final class RegisterCargoPersonalActivityPermissionRequest implements PermissionRequest {
        private final WeakReference<RegisterCargoPersonalActivity> weakTarget;

        private RegisterCargoPersonalActivityPermissionRequest(@NonNull RegisterCargoPersonalActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RegisterCargoPersonalActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_PICK_IMAGE);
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
