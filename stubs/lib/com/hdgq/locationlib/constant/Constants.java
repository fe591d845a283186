// Stand-in for the hdgq positioning SDK (not served here): the configuration fields the app reads (the real SDK fills them at its init, which this app never calls).
package com.hdgq.locationlib.constant;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static String appId = "";
    public static String appSecret = "";
    public static String channel = "";
    public static String environment = "release";
    public static long alarmInterval = 5 * 60 * 1000L;
    public static String locationInfoKey = "locationInfo";
    public static Map<String, String> configMap = new HashMap<>();
}
