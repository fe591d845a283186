/*
 * Asks for camera and both external storage permissions before HuoPanFabuActivity picks contract
 * images, and hands the answer back to that activity. requestCameraAndStoragePermission picks at
 * once when everything is held, shows a rationale holding a HuoPanFabuPermissionRequest, or asks
 * the system with request code 4. The activity must forward its permission results to
 * handlePermissionResult, which picks on a grant or reports the kind of refusal.
 */
package com.prinelia.df.datav.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HuoPanFabuPermissions {
    /**
     * hasSelfPermissions is true only when every entry is held, while the rationale check is true
     * as soon as any one entry needs it.
     */
    private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraAndStoragePermission(@NonNull HuoPanFabuActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.pickContractImages();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.showPermissionRationale(new HuoPanFabuPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 4);
        }
    }

    static void handlePermissionResult(@NonNull HuoPanFabuActivity target, int requestCode, int[] grantResults) {
        // Any other code belongs to a different request and is ignored, so the activity can pass
        // every result through here.
        if (requestCode == 4) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.pickContractImages();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                target.onCameraPermissionNeverAskAgain();
            } else {
                target.onCameraPermissionDenied();
            }
        }
    }

    private static final class HuoPanFabuPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a rationale dialog left open does not keep a finished activity alive;
         * proceed and cancel do nothing once it is gone.
         */
        private final WeakReference<HuoPanFabuActivity> weakTarget;

        private HuoPanFabuPermissionRequest(@NonNull HuoPanFabuActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            HuoPanFabuActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 4);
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
