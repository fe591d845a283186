package com.prinelia.df.datav.ui.activity.shipper;

import android.Manifest;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.a;
import permissions.dispatcher.c_2;

final class ShipperStoragePermissions {
    private static final String[] STORAGE_PERMISSIONS =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Downloads at once when the first check passes. Otherwise it sends request 11 for
     * WRITE_EXTERNAL_STORAGE alone.
     */
    static void uploadWithPermission(@NonNull ShipperMainActivity target, String title, String subtitle, ProgressBar progressBar, TextView textView) {
        if (c_2.b(target, STORAGE_PERMISSIONS)) {
            target.downloadApk(title, subtitle, progressBar, textView);
        } else {
            new UploadPermissionRequest(target, title, subtitle, progressBar, textView);
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 11);
        }

    }

    private static final class UploadPermissionRequest implements a {
        /**
         * Only the activity is held weakly. The strings and views stay strongly referenced for as
         * long as this object lives.
         */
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
        public void a() {
            ShipperMainActivity target = weakTarget.get();
            if (target == null) return;
            target.downloadApk(title, subtitle, progressBar, textView);
        }

        @Override
        public void cancel() {

        }

        /**
         * Resends request 11, the same code the direct request uses.
         */
        @Override
        public void b() {
            ShipperMainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 11);
        }
    }
}
