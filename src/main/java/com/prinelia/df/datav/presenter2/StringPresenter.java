/*
 * Fetches two standalone strings for a StringView. One comes through loadCurrentUserInfo and is
 * shown with showMessage2. The other comes through loadBargeList and is shown with showTip.
 * Neither success path checks isSuccess, so the view receives whatever getDatas holds, null
 * included, whenever a reply object arrives. Neither load registers its subscription with
 * addDisposable.
 */
package com.prinelia.df.datav.presenter2;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.StringView;
import com.prinelia.df.datav.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class StringPresenter extends BasePresenter<StringView> {

    /**
     * The two loads do not depend on each other, and each reaches the view through its own method.
     */
    public void loadStringPrimary() {
        ApiRequester.getInstance().loadCurrentUserInfo(new CallbackObserver(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<String> sStringData) {
                // Only a null reply is filtered out. A refused reply with null data still calls
                // showMessage2 with null, so that method must accept null.
                if (view != null && sStringData != null) {
                    view.showMessage2(sStringData.getDatas());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                
            }
        }, 0));
    }

    public void loadStringSecondary() {
        // The secondary string comes from loadBargeList. As with the primary lookup, failures are
        // passed to the view's onRequestError.
        ApiRequester.getInstance().loadBargeList(new CallbackObserver(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<String> sStringData) {
                if (view != null && sStringData != null) {
                    // Under the same rule as showMessage2, showTip may be called with a null
                    // string.
                    view.showTip(sStringData.getDatas());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                
            }
        }, 0));
    }
}
