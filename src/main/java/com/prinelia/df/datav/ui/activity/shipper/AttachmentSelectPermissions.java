/*
 * Gates two actions of AttachmentSelectActivity behind runtime permissions: the capture path ends
 * in pickPdf under request code 0, and the gallery path ends in pickImage under request code 1.
 * Each request method runs the action at once when every permission is held. Otherwise it asks the
 * activity to show a rationale when the platform says one is due, or else asks the system
 * directly. The activity must forward its permission result to onRequestPermissionsResult, which
 * maps the code back to the same action or to a denial callback. Both arrays hold the same three
 * permissions, so granting one path also satisfies the other.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttachmentSelectPermissions {
    /**
     * Pairs with request code 0; the result handler re-checks the rationale against this same
     * array.
     */
    private static final String[] CAPTURE_PERMISSIONS =
            new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    private static final String[] GALLERY_PERMISSIONS =
            new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    /**
     * Handed to the activity's rationale UI: proceed issues the system request with code 0, and
     * cancel reports a denial. The weak reference lets the activity be collected while the
     * rationale is showing, and both methods then do nothing.
     */
    private static final class CameraPermissionRequest implements PermissionRequest {
        private final WeakReference<AttachmentSelectActivity> weakTarget;

        private CameraPermissionRequest(@NonNull AttachmentSelectActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AttachmentSelectActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, CAPTURE_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            AttachmentSelectActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraPermissionDenied();
        }
    }

    /**
     * Works like CameraPermissionRequest but proceeds with GALLERY_PERMISSIONS and code 1; its
     * cancel also reports through onCameraPermissionDenied.
     */
    private static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<AttachmentSelectActivity> weakTarget;

        private StoragePermissionRequest(@NonNull AttachmentSelectActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AttachmentSelectActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, GALLERY_PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
            AttachmentSelectActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraPermissionDenied();
        }
    }

    /**
     * Entry point for the capture path; the direct request's answer arrives later through
     * onRequestPermissionsResult with code 0.
     */
    static void requestCapturePermission(@NonNull AttachmentSelectActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAPTURE_PERMISSIONS)) {
            target.pickPdf();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(
                target, CAPTURE_PERMISSIONS)) {
            target.showPermissionRationale(new CameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAPTURE_PERMISSIONS, 0);
        }
    }

    static void requestGalleryPermission(@NonNull AttachmentSelectActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, GALLERY_PERMISSIONS)) {
            target.pickImage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(
                    target,  GALLERY_PERMISSIONS)) {
                target.showPermissionRationale(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target,  GALLERY_PERMISSIONS, 1);
            }
        }
    }

    /**
     * Must receive the activity's own result callback. A denial with no rationale due is treated
     * as never-ask-again: after the user ticks never ask, shouldShowRequestPermissionRationale
     * returns false, so onCameraPermissionNeverAskAgain runs instead of onCameraPermissionDenied.
     */
    static void onRequestPermissionsResult(@NonNull AttachmentSelectActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickPdf();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        target, CAPTURE_PERMISSIONS)) {
                    target.onCameraPermissionNeverAskAgain();
                } else {
                    target.onCameraPermissionDenied();
                }
                break;
            // Mirrors code 0 for the gallery, and both denial branches reuse the camera callbacks.
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickImage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, GALLERY_PERMISSIONS)) {
                    target.onCameraPermissionNeverAskAgain();
                } else {
                    target.onCameraPermissionDenied();
                }
                break;
            // Request codes other than 0 and 1 are ignored.
            default:
                break;
        }
    }
}
