/*
 * Static helpers for Android runtime permissions: check whether one is held, request one or
 * several from an Activity or a Fragment, and read the outcome from the arrays the system returns.
 * The single-permission methods wrap the name in a one-element array and delegate to the array
 * methods, so every request goes through d or e.
 */
package com.king.zxing.x;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 权限请求工具类
 */
public class b {


    /**
     * 验证是否已有某一个权限
     */
    public static boolean a(@NonNull Context context, @NonNull String permission) {
        // True only for PERMISSION_GRANTED; it never prompts the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @param permission  为需要申请的单个权限
     * @param requestCode {@code >= 0}
     */
    public static void b(@NonNull Activity activity, @NonNull String permission, @IntRange(from = 0) int requestCode) {
        d(activity, new String[]{permission}, requestCode);
    }

    /**
     * @param permission  为需要申请的单个权限
     * @param requestCode {@code >= 0}
     */
    public static void c(@NonNull Fragment fragment, @NonNull String permission, @IntRange(from = 0) int requestCode) {
        e(fragment, new String[]{permission}, requestCode);
    }

    /**
     * @param permissions  为需要申请的权限集合
     * @param requestCode {@code >= 0}
     */
    public static void d(@NonNull Activity activity, @NonNull String[] permissions, @IntRange(from = 0) int requestCode) {
        // Asynchronous: the answer reaches the Activity's onRequestPermissionsResult with the same
        // requestCode, where f can check it.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void e(@NonNull Fragment fragment, @NonNull String[] permissions, @IntRange(from = 0) int requestCode) {
        // Requested through the Fragment, so the result is delivered to that Fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * 在请求结果中查找该权限是否已被授予
     */
    public static boolean f(@NonNull String permission, @NonNull String[] permissions,
                            @NonNull int[] grantResults) {

        // Both arrays are indexed together, so grantResults must be at least as long as
        // permissions; empty arrays give false. Example: permissions {CAMERA, RECORD_AUDIO} with
        // results {DENIED, GRANTED} gives false for CAMERA and true for RECORD_AUDIO.
        for (int i = 0, len = permissions.length; i < len; i++) {
            if (permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

}
