/*
 * Makes sure write access to external storage is held before MainActivity downloads an APK,
 * keeping the download arguments until the system answers. If the permission is held the download
 * starts at once; otherwise the arguments go into the static pendingRequest and the system is
 * asked with REQUEST_STORAGE. handlePermissionResult, fed from the activity's result callback,
 * replays the download on a grant and clears the stored request either way.
 */
package com.prinelia.df.datav.ui.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityStoragePermissions {
    private static final int REQUEST_STORAGE = 0;
    private static final String[] STORAGE_PERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static, so it outlives the call that created it; only one is kept, and a second request
     * before the answer replaces the first.
     */
    private static GrantableRequest pendingRequest;

    static void requestStoragePermission(@NonNull MainActivity target, String v1, String v2, ProgressBar v3, TextView v4) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSION)) {
            target.downloadApk(v1, v2, v3, v4);
        } else {
            pendingRequest = new MainActivityPermissionRequest(target, v1, v2, v3, v4);
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSION, REQUEST_STORAGE);
        }
    }

    static void handlePermissionResult(@NonNull MainActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // verifyPermissions is false for an empty result array, which Android passes when a
            // request is interrupted, so that case starts no download.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            }
            // Cleared on grant and refusal alike so a later result cannot replay an old download.
            pendingRequest = null;
        }
    }

    private static final class MainActivityPermissionRequest implements GrantableRequest {
        private final WeakReference<MainActivity> weakTarget;
        /**
         * The four values are stored as given and passed unchanged to downloadApk in grant.
         */
        private final String firstText;
        private final String secondText;
        private final ProgressBar progressBar;
        private final TextView textView;

        private MainActivityPermissionRequest(@NonNull MainActivity target, String firstText, String secondText, ProgressBar progressBar, TextView textView) {
            this.weakTarget = new WeakReference<>(target);
            this.firstText = firstText;
            this.secondText = secondText;
            this.progressBar = progressBar;
            this.textView = textView;
        }

        @Override
        public void grant() {
            // A collected activity means the download is dropped silently.
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.downloadApk(firstText, secondText, progressBar, textView);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSION, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {

        }
    }
}
