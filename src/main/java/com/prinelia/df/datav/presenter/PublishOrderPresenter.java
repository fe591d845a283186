/*
 * Validates and then places an order for a TextResultView. checkOrder sends only the bean's weight
 * to loadOrderById with request code 1, and on success calls publishOrder, which sends the whole
 * bean to ApiRequester.publishOrder with code 5001. Both steps register their Disposable via
 * addDisposable and stop once the view is detached.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.PublishOrderBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.TextResultView;

import io.reactivex.disposables.Disposable;

public class PublishOrderPresenter extends BasePresenter<TextResultView> {


    /**
     * 先校验，通过后再下单
     */
    public void checkOrder(PublishOrderBean bean) {
        // bean is captured by the callback, so the same object is submitted after a passing check.
        ApiRequester.getInstance().loadOrderById(bean.getWeight(), new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int code, int errorCode, Throwable ex) {
                if (null != view) {
                    view.onRequestError(ex, code);

                }
            }

            @Override
            public void onSuccess(int code, StringInfoBean response) {
                if (null != view) {
                    if (null != response && response.isSuccess()) {
                        // Because publishing is chained here, a failed check, a transport error or
                        // a detached view never reaches publishOrder.
                        publishOrder(bean);
                    } else if (null != response && !TextUtils.isEmpty(response.getDesc())) {
                        // A server code of -1 with a desc is shown as plain text via
                        // showTextMessage. Other codes with a desc become errors, and a null reply
                        // or blank desc gets the fixed data-error message.
                        if (response.getCode() == -1) {
                            view.showTextMessage(response.getDesc());
                        } else {
                            view.onRequestError(new Throwable(response.getDesc()), code);
                        }
                    } else {
                        view.onRequestError(new Throwable("数据异常，请稍后再试"), code);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        }, 1));
    }

    /**
     * 下单
     */
    public void publishOrder(PublishOrderBean bean) {
        ApiRequester.getInstance().publishOrder(bean, new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int code, int errorCode, Throwable ex) {
                if (null != view) {
                    view.onRequestError(ex, code);
                }
            }

            @Override
            public void onSuccess(int code, StringInfoBean response) {
                if (null == view)
                    return;

                // Example: a reply with isSuccess false and desc "x" reports error "x", and a null
                // reply reports the fixed data-error message; only a successful reply reaches
                // showTextInfo.
                if (null == response || !response.isSuccess()) {
                    if (null != response && !TextUtils.isEmpty(response.getDesc()))
                        view.onRequestError(new Throwable(response.getDesc()), code);
                    else
                        view.onRequestError(new Throwable("数据异常，请稍后再试"), code);

                } else {

                    view.showTextInfo(response);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        }, 5001));
    }

}
