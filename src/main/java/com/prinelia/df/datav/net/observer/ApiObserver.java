/*
 * Turns each reply into a call on ResultCallback. The reply is re-serialized to JSON and read as a
 * BaseCodeBean, and its code decides between onResult with the untouched reply and onResultCode
 * with an error. Code 400 also triggers the inherited login-conflict handling.
 */
package com.prinelia.df.datav.net.observer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.model.entity.BaseCodeBean;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

/**
 * Rx-java工具类，请求回调处理（请求成功回调，请求错误回调）
 */
public class ApiObserver extends LoginConflictHandler implements Observer<Object> {

    private ResultCallback callback;
    private int requestCode;


    public ApiObserver(ResultCallback callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }


    @Override
    public void onComplete() {

    }

    /**
     * The Disposable is dropped here, unlike in CallbackObserver, which hands it to its callback.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    /**
     * 请求成功回调
     */
    @Override
    public void onNext(Object response) {
        Gson gson = new Gson();
        // Round-tripping through JSON lets any reply type be read for its code and desc fields.
        BaseCodeBean baseBean = gson.fromJson(gson.toJson(response), BaseCodeBean.class);
        // If the reply parses to null, neither callback method runs.
        if (baseBean != null) {
            Logger.d("正确：" + baseBean.getCode());
            int code = baseBean.getCode();
            // Code 400 on request 1012 only runs the login handling; 400 on other requests, 401
            // and 404 reach onResultCode; any other code, such as 200, goes to onResult.
            switch (code) {
                case 400:
                    handleLoginError(requestCode);
                    if (requestCode == 1012) {
                        return;
                    }
                    break;
                case 401:
                case 404:
                    break;
                default: {
                    callback.onResult(requestCode, response);
                    return;
                }
            }
            callback.onResultCode(requestCode, baseBean.getCode(),
                                  new Throwable(TextUtils.isEmpty(baseBean.getDesc()) ? "数据异常，请稍后再试" : baseBean.getDesc()));
        }
    }


    /**
     * 步骤捕获（异常），并将异常信息回传给页面
     */
    @Override
    public void onError(Throwable e) {
        Logger.d("错误：" + e);
        // Stream errors are reported with code 1 rather than a server code.
        callback.onResultCode(requestCode, 1, e);
    }
}
