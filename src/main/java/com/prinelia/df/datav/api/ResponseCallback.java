/*
 * Lets a caller receive a request's Disposable, then either its result or its failure code.
 */
package com.prinelia.df.datav.api;

public interface ResponseCallback<T> {

    void onSubscribe(io.reactivex.disposables.Disposable disposable);

    //请求成功回调函数
    void onSuccess(int requestCode, T response);

    //请求错误，回调函数
    void onFailure(int requestCode, int code, Throwable e) ;
}
