/*
 * Decides how to get camera, read-storage and write-storage access for
 * CertificationInformationModifyActivity and sends the outcome back to it. requestCameraAndStorage
 * does one of three things: it opens the image picker, it hands a rationale request to the
 * activity, or it asks the system under request code 3. The activity must pass its permission
 * result to onRequestPermissionsResult, which turns that code into a picker, never-ask-again or
 * denied callback. The nested request object lets the rationale UI continue or cancel later
 * without holding the activity strongly.
 */
package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CertificationPermissionHelper {
    /**
     * The check, the rationale test and the request all use this one array, so they always concern
     * the same three permissions.
     */
    private static final String[] PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Results with any other code fall to the default branch of onRequestPermissionsResult and are
     * ignored.
     */
    private static final int REQUEST_CAMERA_AND_STORAGE = 3;

    static void requestCameraAndStorage(@NonNull CertificationInformationModifyActivity target) {
        // If hasSelfPermissions holds for the three permissions, the picker opens at once. If the
        // rationale is due (shouldShowRequestPermissionRationale), it is shown first; else the system prompt.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.openImagePickerWithPermissionCheck();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showStoragePermissionRationale(new CertificationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CAMERA_AND_STORAGE);
        }
    }

    static void onRequestPermissionsResult(@NonNull CertificationInformationModifyActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_AND_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openImagePickerWithPermissionCheck();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onCameraPermissionNeverAskAgain();
                } else {
                    target.onCameraPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class CertificationPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so an open rationale does not keep a finished activity alive. Both callbacks
         * return quietly once the activity has been collected.
         */
        private final WeakReference<CertificationInformationModifyActivity> weakTarget;

        private CertificationPermissionRequest(@NonNull CertificationInformationModifyActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CertificationInformationModifyActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CAMERA_AND_STORAGE);
        }

        @Override
        public void cancel() {
            CertificationInformationModifyActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraPermissionDenied();
        }
    }
}
