/*
 * Runs a sequence of countdowns, one per entry of delays, and the caller starts each step with
 * requestNext. PollingPresenter does the counting and reports onPollingStart and onPollingEnd,
 * which this class turns into onStarted, onTick and onFinished. stepIndex counts the steps started
 * so far.
 */
package com.prinelia.df.datav.model.util.pay.polling;

import android.util.Log;

/**
 * 轮询管理
 */
public class PollingManager implements PollingView {

    private PollingPresenter presenter; // 倒计时的presenter

    private int[] delays; // 时长设置
    private int stepIndex = 0;
    private int state;

    private PollingCallback callback;

    public PollingManager(int[] delays, PollingCallback callback) {
        presenter = new PollingPresenter();
        presenter.attachView(this);
        if (delays.length == 0) {
            Log.e("PayPollingManager", "delays is empty");
            return;
        }
        this.callback = callback;
        this.state = 2;
        this.delays = delays;
        this.stepIndex = 0;
    }


    /**
     * For delays {3, 5}, the end of the first step sends onTick(1). The end of the second sends
     * onTick(2) and then onFinished, because stepIndex now equals the array length.
     */
    @Override
    public void onPollingEnd() {
        if (state == 2 && delays.length >= stepIndex) {
            // callback tick
            if (null != callback) {
                callback.onTick(stepIndex);
            }
        }
        if (state != 2 || delays.length == stepIndex) {
            // finished
            if (null != callback) {
                callback.onFinished();
            }
        }
    }

    @Override
    public void onPollingStart() {
        // requestNext increments stepIndex only after startPolling has subscribed, so onStarted
        // fires for the first step, while stepIndex is still 0, and not for later steps.
        if (state == 2 && stepIndex != 0) {
            return;
        }
        if (null != callback) {
            callback.onStarted();
        }
    }

    public void release() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    public void resetDelays(int[] delays) {
        if (presenter != null) {
            presenter.restart();
        }
        this.delays = delays;
        this.stepIndex = 0;
    }

    /**
     * Returns false once every step has been started, or after release.
     */
    public boolean requestNext() {
        if (presenter != null && delays.length > stepIndex) {
            presenter.startPolling(delays[stepIndex]);
            stepIndex += 1;
            return true;
        }
        return false;
    }

}
