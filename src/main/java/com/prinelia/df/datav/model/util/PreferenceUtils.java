/*
 * Reads, writes and removes string values in one private SharedPreferences file. Writes use apply,
 * which updates the in-memory copy at once and saves to disk in the background, so a following
 * getPreference already sees the new value.
 */
package com.prinelia.df.datav.model.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the app's "myPreference" SharedPreferences file.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "myPreference";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns defaultValue when the key was never set or has been removed.
     */
    public static String getPreference(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void removePreference(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
