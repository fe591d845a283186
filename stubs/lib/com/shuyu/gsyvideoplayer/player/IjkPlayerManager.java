// Stand-in for GSYVideoPlayer (not served here): keeps the ijkplayer log level (there is no native player here).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel = 4;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
