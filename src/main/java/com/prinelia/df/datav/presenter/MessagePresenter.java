/*
 * Drives a paged message list for a MessageView. loadMessages keeps the page counter, requests ten
 * items per page through ApiRequester, and sends the reply to showMessageList or to
 * onRequestError. loadSummary sends a separate request whose outcome is ignored. Every
 * subscription goes to the base presenter's addDisposable as soon as it starts.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.MessageBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.MessageView;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MessagePresenter extends BasePresenter<MessageView> {

    /**
     * 当前页数
     */
    private int page;

    public MessagePresenter() {
        page = 1;
    }

    /**
     * Requests loadEmptyList and only registers the subscription; success and failure are both
     * dropped, so the view never hears about this call.
     */
    public void loadSummary() {
        CallbackObserver<Map<String, Object>> observer = new CallbackObserver<>(new ResponseCallback<Map<String, Object>>() {

            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, Map<String, Object> infoBean) {
                // 不处理
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                // 不处理
            }
        }, 2);

        ApiRequester.getInstance().loadEmptyList(observer);
    }

    public void loadMessages(final boolean refresh) {
        // A refresh restarts at page 1. Otherwise the prefix increment advances the field and
        // yields the new value: page 3 with refresh false requests page 4, and a later refresh
        // requests page 1 again.
        page = refresh ? 1 : ++page;
        CallbackObserver<MessageBean> observer = new CallbackObserver<>(new ResponseCallback<MessageBean>() {

            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, MessageBean messageBean) {
                if (view != null) {
                    if (messageBean != null && messageBean.isSuccess()) {
                        view.showMessageList(refresh, messageBean);
                    } else {
                        if (messageBean != null && !TextUtils.isEmpty(messageBean.getDesc())) {
                            view.onRequestError(new Throwable(messageBean.getDesc()), code);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), code);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    // When code is 1 the raw throwable is replaced by the generic try-again
                    // message; the view receives flag, not code, as its error code.
                    view.onRequestError(code == 1 ? new Throwable("数据异常，请稍后再试") : throwable, flag);
                }
            }
        }, 1);

        ApiRequester.getInstance().loadPagedItems(observer, page, 10);
    }
}
