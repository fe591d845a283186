/*
 * Runs ShipperMainActivity.downloadApk only once write-storage permission is held. When the
 * permission is missing, the download arguments are parked in a static pending request and the
 * system is asked with code 11. The activity must forward its result to
 * onRequestPermissionsResult, which replays the download on a full grant. The pending request is
 * shared static state, so a second call made before the result arrives replaces the first call's
 * arguments.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.Manifest;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShipperStoragePermissions {
    private static final String[] STORAGE_PERMISSIONS =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_STORAGE = 11;
    /**
     * Holds the download arguments until the permission result arrives.
     */
    private static GrantableRequest pendingRequest;

    /**
     * Downloads at once if the permission is held; otherwise it returns without downloading, and
     * the work resumes from the result callback.
     */
    static void uploadWithPermission(@NonNull ShipperMainActivity target, String title, String subtitle, ProgressBar progressBar, TextView textView) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.downloadApk(title, subtitle, progressBar, textView);
        } else {
            pendingRequest = new UploadPermissionRequest(target, title, subtitle, progressBar, textView);
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }

    }

    /**
     * A granted code-11 result runs the pending download; any code-11 result clears it.
     */
    static void onRequestPermissionsResult(@NonNull ShipperMainActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // The download is replayed only when every entry in grantResults is granted and a
            // request is still parked.
            if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                pendingRequest.grant();
            }
            // Cleared on both grant and denial, so a later code-11 result cannot replay stale
            // arguments.
            pendingRequest = null;
        }
    }

    /**
     * Keeps the download arguments for a later replay. Only the activity is held weakly, so grant
     * does nothing once the activity is gone. cancel does nothing, and proceed repeats the request
     * with the same code 11.
     */
    private static final class UploadPermissionRequest implements GrantableRequest {
        private final WeakReference<ShipperMainActivity> weakTarget;
        private final String title;
        private final String subtitle;
        private final ProgressBar progressBar;
        private final TextView textView;
        private UploadPermissionRequest(@NonNull ShipperMainActivity target, String title, String subtitle, ProgressBar progressBar, TextView textView) {
            this.weakTarget = new WeakReference<>(target);
            this.title = title;
            this.subtitle = subtitle;
            this.progressBar = progressBar;
            this.textView = textView;
        }

        @Override
        public void grant() {
            ShipperMainActivity target = weakTarget.get();
            if (target == null) return;
            target.downloadApk(title, subtitle, progressBar, textView);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void proceed() {
            ShipperMainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 11);
        }
    }
}
