/*
 * Reads, writes and clears values in a private SharedPreferences file. It picks the typed accessor
 * from the runtime class of the value passed in. Supported types are String, Integer, Boolean,
 * Float and Long, and a null context makes every method return null or do nothing.
 */
package location.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 简易封装工具类。
 */
public class SharedPrefsUtil {
    /**
     * defaultObj must be non-null because its class picks the getter. For example, 0L selects
     * getLong, while an unsupported type such as Double returns null.
     */
    public static Object getPreference(Context context, String sp_name, String key, Object defaultObj) {
        if (null == context) {
            return null;
        }
        String objectType = defaultObj.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        switch (objectType) {
            case "String":
                // If the key holds a value of another type, the typed getter throws
                // ClassCastException.
                return preferences.getString(key, (String) defaultObj);
            case "Integer":
                return preferences.getInt(key, (Integer) defaultObj);
            case "Boolean":
                return preferences.getBoolean(key, (Boolean) defaultObj);
            case "Float":
                return preferences.getFloat(key, (Float) defaultObj);
            case "Long":
                return preferences.getLong(key, (Long) defaultObj);
            default:
                return null;
        }
    }

    /**
     * defaultObj is the value written; a null value writes nothing.
     */
    public static void putPreference(Context context, String sp_name, String key, Object defaultObj) {
        if (null == context) {
            return;
        }
        if (null == defaultObj) {
            return;
        }
        String objectType = defaultObj.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE).edit();
        // An unsupported type matches no case, so apply below commits an empty edit.
        switch (objectType) {
            case "String":
                editor.putString(key, (String) defaultObj);
                break;
            case "Integer":
                editor.putInt(key, (Integer) defaultObj);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) defaultObj);
                break;
            case "Float":
                editor.putFloat(key, (Float) defaultObj);
                break;
            case "Long":
                editor.putLong(key, (Long) defaultObj);
                break;
        }
        // apply updates memory at once and writes to disk in the background, returning no result.
        editor.apply();
    }

    /**
     * 清除指定 SharedPreferences 名称下的全部数据。
     *
     * @param context  Android 上下文
     * @param sp_name SharedPreferences 文件名
     */
    public static void clearPreferences(Context context, String sp_name) {
        if (null == context) {
            return;
        }
        // clear removes every key in the named file, not only keys this class wrote.
        SharedPreferences.Editor editor = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

}
