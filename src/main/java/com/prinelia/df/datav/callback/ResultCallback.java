/*
 * Generic callback that reports a typed result tagged with its request code, optionally with a
 * result code as well.
 */
package com.prinelia.df.datav.callback;

public interface ResultCallback<T> {
    void onResult(int requestCode, T data);

    void onResultCode(int requestCode, int resultCode, T data);
}
