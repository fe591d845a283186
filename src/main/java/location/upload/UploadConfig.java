/*
 * Picks the upload endpoint once, at class load, from Constants.environment, and holds a shared
 * LabelPair list that starts empty.
 */
package location.upload;

import com.hdgq.locationlib.constant.Constants;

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

    /**
     * "debug" reads the system property datav.location.url and falls back to a local address.
     * "release" returns a fixed endpoint, and any other value gives an empty string.
     */
    private static String getServerUrl() {

        switch (Constants.environment) {
            case "debug":
                return System.getProperty("datav.location.url", "http://127.0.0.1:8765/ministry-wlhy-exg/sdkPostion/initSendInfo");
            case "release":
                //正式环境
                return "http://wlhy.mot.gov.cn/ministry-wlhy-exg/sdkPostion/initSendInfo";
            default:
                return "";
        }
    }
}
