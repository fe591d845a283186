/*
 * Resolves a picked Uri to a file path in up to three steps. File Uris and Uris without a scheme
 * give their own path. A content Uri first tries the provider's DATA column and keeps that path
 * only if the file is readable; otherwise copyToCache streams the content into cache/picked under
 * a new name. queryData and displayName each run a one-column query, close their cursor in every
 * case and return null instead of throwing when the query fails.
 */
package com.prinelia.df.datav.model.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked content or file Uri into a readable file path. When the provider gives no file
 * path, the content is copied into the cache directory and that copy's path is returned.
 */
public class UriPathUtils {

    public static String getPicturePath(Activity activity, Uri uri) {
        return getPath(activity, uri);
    }

    /**
     * Returns null when the Uri cannot be read.
     */
    public static String getPath(Activity activity, Uri uri) {
        if (uri == null || activity == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String data = queryData(activity, uri);
            // The DATA path is used only if that file can be read by this process; otherwise the
            // content is copied.
            if (data != null && new File(data).canRead()) {
                return data;
            }
            return copyToCache(activity, uri);
        }
        // Any other scheme, such as http, gives null.
        return null;
    }

    private static String queryData(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // Only the first row of the result is read.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // Providers that do not know the DATA column fall back to copying.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String displayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = displayName(context, uri);
        if (name == null || name.isEmpty()) {
            // Fallback name used when the provider gives none.
            name = "picked_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The millisecond prefix keeps two copies with the same name apart, and replacing '/'
        // keeps a display name from pointing into another directory: "a/b.jpg" becomes
        // "<millis>_a_b.jpg".
        File target = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A read or write error returns null, the same result as an unreadable Uri.
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
