/*
 * Receives start and end notices for one countdown from PollingPresenter.
 */
package com.prinelia.df.datav.model.util.pay.polling;

public interface PollingView {

    void onPollingEnd();

    void onPollingStart();

}
