// Stand-in for GSYVideoPlayer (not served here): the player manager; nothing ever goes full screen in the stand-in.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
