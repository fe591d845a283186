// Stand-in for GSYVideoPlayer (not served here): player event callbacks: the ones the stand-in fires plus onAutoComplete/onEnterFullscreen, which the app overrides (never fired: no playback end, no full screen).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);
}
