/*
 * A video view on top of StandardGSYVideoPlayer that plays a recorded clip with no visible
 * controls. Every UI state override hides the top bar, the bottom bar and the start button. The
 * seek, volume and brightness gesture dialogs are turned off. loadVideo resets the speed to 1
 * before setting up a file, and setRate changes it later. Each refresh of the start icon also
 * reports the current state to an optional listener.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.prinelia.df.datav.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

/**
 * 视频录像播放
 */

public class CapturePlayer extends StandardGSYVideoPlayer {
    /**
     * Last whole-number speed applied through setSpeedPlaying. getRate returns this stored value
     * rather than reading it back from the player.
     */
    private int rate;
    /**
     * Optional listener that stays null until setCapturePlayerCallBack is called. It is notified
     * only from updateStartImage.
     */
    private StateListener callback;
    public interface StateListener{
        void onStateChanged(int state);
    }
    public CapturePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Resetting the rate before setUp means a new file starts at normal speed even after
     * setRate(2). Returns whatever setUp returns, with caching off and an empty title.
     */
    public boolean loadVideo(String fileUrl) {
        rate = 1;
        setSpeedPlaying(1,true);
        return super.setUp(fileUrl, false, "");
    }

    //隐藏控制栏和播放按钮
    @Override
    protected void changeUiToCompleteShow() {
        // Each changeUiTo override calls super first and then hides the bars and the start button,
        // so these hides win over whatever visibility the base state logic chose.
        super.changeUiToCompleteShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    public CapturePlayer(Context context) {
        super(context);
    }

    public CapturePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Uses this project's own player layout in place of the base player's default layout.
        return R.layout.view_capture_player_layout;
    }

    //禁用触摸滑动声音、亮度调节
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    /**
     * Empty bodies mean no volume or brightness dialog is shown during swipe gestures, matching
     * the empty seek dialog above.
     */
    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    public int getRate() {
        return rate;
    }

    /**
     * Stores the rate and applies it right away, for example 2 for double speed. Only integer
     * speeds can be expressed here.
     */
    public void setRate(int rate) {
        this.rate = rate;
        setSpeedPlaying(rate,true);
    }

    @Override
    public void updateStartImage() {
        // Only CURRENT_STATE_PLAYING animates to the playing look, over 500 ms. Error and every
        // other state animate to the paused look.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            // Picks one of three images: a pause icon while playing, an error selector on error,
            // and a play icon otherwise.
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.zanting_nor);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.bofang_nor);
            }
        }
        // Fires on every icon refresh, so the listener can receive the same state more than once
        // in a row.
        if (callback!=null){
            callback.onStateChanged(mCurrentState);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    public void setCapturePlayerCallBack(StateListener callBack){
        this.callback=callBack;
    }

}
