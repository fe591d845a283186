package com.prinelia.df.datav.ui.common;

/**
 * Same as ThreeDecimalWatcher, with at most two decimals (amounts in yuan).
 */
public class TwoDecimalWatcher extends ThreeDecimalWatcher {

    public TwoDecimalWatcher(String maxValue) {
        super(maxValue, 2);
    }
}
