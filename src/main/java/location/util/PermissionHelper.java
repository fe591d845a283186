/*
 * Checks and requests runtime permissions that are grouped under a request code. requestPermission
 * calls the callback at once if everything is already granted. Otherwise it adds a RequestFragment
 * with no view; in onStart the fragment asks the system, and in onRequestPermissionsResult it
 * calls the callback only when every permission was granted, then removes itself. Denial produces
 * no callback at all.
 */
package location.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime permission check and request for the location SDK, keyed by request code (5 = location).
 * The request runs through a headless fragment so the result reaches the callback without the
 * host activity forwarding it.
 */
public class PermissionHelper {
    public static final int REQUEST_LOCATION = 5;
    private static final String FRAGMENT_TAG = "location.util.PermissionHelper";

    public interface PermissionCallback {
        /**
         * Called once every permission of the request code is granted.
         */
        void onPermissionResult(int requestCode, String permissionName);
    }

    /**
     * An unknown code maps to no permissions, so checkPermission returns true and
     * requestPermission calls the callback with an empty name.
     */
    private static String[] permissionsFor(int requestCode) {
        if (requestCode == REQUEST_LOCATION) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return new String[0];
    }

    public static boolean checkPermission(Activity activity, int requestCode) {
        // Below Android M, permissions are granted at install, so the check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissionsFor(requestCode)) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionCallback callback) {
        String[] permissions = permissionsFor(requestCode);
        if (checkPermission(activity, requestCode)) {
            if (callback != null) {
                // Only the first permission name of the group is passed on.
                callback.onPermissionResult(requestCode, permissions.length > 0 ? permissions[0] : "");
            }
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.requestCode = requestCode;
        fragment.permissions = permissions;
        fragment.callback = callback;
        // State loss is allowed so the request can still be added after the activity has saved its
        // state.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        int requestCode;
        String[] permissions;
        PermissionCallback callback;
        /**
         * onStart runs again whenever the host restarts, and this flag keeps the system request to
         * a single one.
         */
        private boolean requested;

        @Override
        public void onStart() {
            super.onStart();
            if (requested) {
                return;
            }
            // permissions is null after finish or if never set; in both cases, and below M, the
            // fragment removes itself without asking.
            if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                finish();
                return;
            }
            requested = true;
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] names, int[] grantResults) {
            // A mismatched code or an empty result array, such as from an interrupted request,
            // counts as not granted, as does any single denial.
            boolean granted = code == requestCode && grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted && callback != null) {
                callback.onPermissionResult(requestCode, names.length > 0 ? names[0] : "");
            }
            finish();
        }

        private void finish() {
            // Clearing the array keeps a later onStart from asking again while the removal is
            // pending.
            permissions = null;
            // The manager is null once the fragment is detached, and then there is nothing to
            // remove from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
