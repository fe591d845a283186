package location.upload;

import location.model.LabelPair;

import java.util.ArrayList;

/**
 * 定位上传配置对象。
 */
public class UploadConfig {

    public static ArrayList<LabelPair> pendingCache;
    public static String serverUrl;

    static {
        serverUrl = getServerUrl();
        pendingCache = new ArrayList<>();
    }

    private static String getServerUrl() {
        return System.getProperty("datav.location.url", "http://127.0.0.1:8765/ministry-wlhy-exg/sdkPostion/initSendInfo");
    }
}
