/*
 * Receives the start, per-step tick and end of a polling sequence.
 */
package com.prinelia.df.datav.model.util.pay.polling;

public interface PollingCallback {

    void onTick(int times);

    void onFinished();

    void onStarted();

}
