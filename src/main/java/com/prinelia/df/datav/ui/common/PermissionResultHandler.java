package com.prinelia.df.datav.ui.common;

import android.app.Activity;

/**
 * PermissionsDispatcher-style result hook of BaseActivity. BaseActivity declares no
 * {@code @NeedsPermission} method, so no request code belongs to it: screens that request
 * permissions handle their own codes through their own dispatcher after calling super.
 */
final class PermissionResultHandler {

    private PermissionResultHandler() {
    }

    static void onRequestPermissionsResult(Activity target, int requestCode, int[] grantResults) {
        // No request code is owned by BaseActivity; nothing to dispatch.
    }
}
