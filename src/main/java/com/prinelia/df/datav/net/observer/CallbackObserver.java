/*
 * Uses the same code routing as ApiObserver, but reports to a ResponseCallback through onSuccess
 * and onFailure and forwards the Disposable on subscribe. Every callback call is skipped when
 * callback is null, yet login handling for code 400 still runs.
 */
package com.prinelia.df.datav.net.observer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.model.entity.BaseCodeBean;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

/**
 * 请求回调处理，结果回传给ResponseCallback
 */
public class CallbackObserver<T> extends LoginConflictHandler implements Observer<Object> {

    private ResponseCallback callback;
    private int requestCode;


    public CallbackObserver(ResponseCallback callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Forwarding the Disposable lets the callback dispose of the subscription.
        if (callback != null) {
            callback.onSubscribe(disposable);
        }
    }

    @Override
    public void onNext(Object response) {
        Gson gson = new Gson();
        BaseCodeBean baseBean = gson.fromJson(gson.toJson(response), BaseCodeBean.class);
        if (baseBean != null) {
            Logger.d("正确：" + baseBean.getCode());
            int code = baseBean.getCode();
            // For example, a reply with code 400 on request 1012 triggers only the login handling;
            // on request 5 it also reaches onFailure with code 400.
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
                    if (callback != null) {
                        callback.onSuccess(requestCode, response);
                    }
                    return;
                }
            }
            if (callback != null) {
                // desc becomes the Throwable message; an empty or null desc gives the fixed
                // fallback message instead.
                callback.onFailure(requestCode, baseBean.getCode(),
                                 new Throwable(TextUtils.isEmpty(baseBean.getDesc()) ? "数据异常，请稍后再试" : baseBean.getDesc()));
            }
        }
    }


    @Override
    public void onError(Throwable e) {
        Logger.d("错误：" + e);
        if (callback != null) {
            // Stream errors carry code 1 in place of a server code.
            callback.onFailure(requestCode, 1, e);
        }
    }
}
