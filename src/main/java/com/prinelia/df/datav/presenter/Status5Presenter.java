/*
 * Serves a UseTotalTimeView with two separate loads: a status-5 track search and a member's total
 * use time. Each registers its subscription and passes data on only when the reply passes its
 * checks; otherwise it reports an error. Failures before a reply keep the throwable and report
 * flag.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.Status5InfoBean;
import com.prinelia.df.datav.model.entity.UseTotalTimeBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.UseTotalTimeView;

import io.reactivex.disposables.Disposable;

public class Status5Presenter extends BasePresenter<UseTotalTimeView> {

    /**
     * The five strings go to searchShipTrack after the observer, with a fixed true placed between
     * moduleId and memberId.
     */
    public void loadStatus5(String statusId, String userName, String moduleId, String memberId, String fromName) {
        CallbackObserver<Status5InfoBean> observer = new CallbackObserver<>(new ResponseCallback<Status5InfoBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, Status5InfoBean resultInfo) {
                if (view != null) {
                    // Success needs a non-empty datas list as well as the success flag. A
                    // successful reply with zero entries therefore still reaches onRequestError,
                    // with the reply's desc and the fixed code 5012.
                    if (resultInfo.isSuccess() && resultInfo.getDatas() != null && resultInfo.getDatas().size() > 0) {
                        view.showStatus5Info(resultInfo);
                    } else {
                        view.onRequestError(new Throwable(resultInfo.getDesc()), 5012);
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, flag);
                }
            }
        }, 5012);

        ApiRequester.getInstance().searchShipTrack(observer, statusId, userName, moduleId, true, memberId, fromName);
    }

    /**
     * Unlike loadStatus5, only the datas payload, not the whole bean, goes to showUseTotalTime.
     */
    public void loadUseTime(String memberId) {
        CallbackObserver<UseTotalTimeBean> observer = new CallbackObserver<>(new ResponseCallback<UseTotalTimeBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, UseTotalTimeBean resultInfo) {
                if (view != null) {
                    if (resultInfo != null && resultInfo.getDatas() != null && resultInfo.isSuccess()) {
                        view.showUseTotalTime(resultInfo.getDatas());
                    } else {
                        // A null bean or empty desc falls back to the generic try-again message,
                        // and the received code is used rather than a fixed one.
                        if (resultInfo != null && !TextUtils.isEmpty(resultInfo.getDesc())) {
                            view.onRequestError(new Throwable(resultInfo.getDesc()), code);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), code);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, flag);
                }
            }
        }, 1);
        ApiRequester.getInstance().loadByMember(memberId, observer);
    }
}
