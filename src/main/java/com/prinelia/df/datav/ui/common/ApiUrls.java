package com.prinelia.df.datav.ui.common;

/**
 * Server addresses. The base comes from the setting {@code datav.api.base} (a system property),
 * so a run or a test can point the app at a server on this machine; it must end in "/".
 */
public class ApiUrls {
    public static final String BASE_URL = System.getProperty("datav.api.base", "http://127.0.0.1:8765/");
    public static final String apiBaseUrl = BASE_URL;
    public static final String protocolUrl = BASE_URL + "protocol/";
    public static final String apkDownloadUrl = BASE_URL + "download";
}
