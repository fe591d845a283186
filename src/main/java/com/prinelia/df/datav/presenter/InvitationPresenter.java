/*
 * Fetches an invitation code for InvitationCodeView and submits a code the user entered. Each
 * request goes through ApiRequester with its own request code, 1011 for loading and 1012 for
 * checking. loadInvitationCode can end in three ways: it shows the data, shows a toast, or reports
 * a view error. checkCode either switches the view to its empty state or reports the server's
 * desc.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.InvitationCodeView;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.InvitationCodeBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

import io.reactivex.disposables.Disposable;

public class InvitationPresenter extends BasePresenter<InvitationCodeView> {
    public void loadInvitationCode() {
        ApiRequester.getInstance().loadTopItems(new CallbackObserver<HttpResultBean<InvitationCodeBean>>(new ResponseCallback<HttpResultBean<InvitationCodeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<InvitationCodeBean> request) {
                // A null result ends handling without any view call.
                if (request == null) return;
                if (view != null) {
                    if (request.isSuccess()) {
                        view.showInvitationCode(request.getDatas());
                    } else if (request.getCode() == -1 && !TextUtils.isEmpty(request.getDesc())) {
                        ToastUtils.showShort(request.getDesc());
                    } else {
                        // In every other failure the desc is used when present and the fixed retry
                        // message when it is empty.
                        view.onRequestError(new Throwable(TextUtils.isEmpty(request.getDesc()) ? "加载失败，请稍后重试" : request.getDesc()), requestCode);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                // The transport error is replaced by the fixed retry message.
                view.onRequestError(new Throwable("加载失败，请稍后重试"), requestCode);
            }
        }, 1011));
    }

    /**
     * The code string is passed unchanged as the first argument to registerByInvitation.
     */
    public void checkCode(String code) {
        ApiRequester.getInstance().registerByInvitation(code, new CallbackObserver<StringInfoBean>(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(int requestCode, StringInfoBean request) {
                if (request != null && view != null) {
                    if (request.isSuccess()) {
                        String info = request.getDesc();
                        // On success the desc is read, but only the empty-state call reaches the
                        // view.
                        view.showInvitationEmpty();
                    } else {
                        // Unlike loadInvitationCode, this path has no fallback text, so an empty
                        // desc reaches the view as is.
                        view.onRequestError(new Throwable(request.getDesc()), requestCode);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                view.onRequestError(new Throwable("加载失败，请稍后重试"), requestCode);
            }
        }, 1012));
    }
}
