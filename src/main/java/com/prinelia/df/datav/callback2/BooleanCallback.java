/*
 * Single-method callback that hands one boolean result to its listener.
 */
package com.prinelia.df.datav.callback2;

public interface BooleanCallback {
    void onResult(boolean result);
}
