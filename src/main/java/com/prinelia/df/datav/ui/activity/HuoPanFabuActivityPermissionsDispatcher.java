package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Stand-in for the PermissionsDispatcher class of HuoPanFabuActivity: runs pickContractImages only when camera and both
 * storage permissions are held. Code 11 must be the same in both request calls and the result check.
 */
final class HuoPanFabuActivityPermissionsDispatcher {
    private static final int REQUEST_PICK_CONTRACT_IMAGES = 11;
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private HuoPanFabuActivityPermissionsDispatcher() {
    }

    static void pickContractImagesWithPermissionCheck(@NonNull HuoPanFabuActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.pickContractImages();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.showPermissionRationale(new HuoPanFabuActivityPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_PICK_CONTRACT_IMAGES);
        }
    }

    static void onRequestPermissionsResult(@NonNull HuoPanFabuActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PICK_CONTRACT_IMAGES) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.pickContractImages();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
        }
    }

    private static final class HuoPanFabuActivityPermissionRequest implements PermissionRequest {
        private final WeakReference<HuoPanFabuActivity> weakTarget;

        private HuoPanFabuActivityPermissionRequest(@NonNull HuoPanFabuActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            HuoPanFabuActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_PICK_CONTRACT_IMAGES);
        }

        @Override
        public void cancel() {
            HuoPanFabuActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraPermissionDenied();
        }
    }
}
