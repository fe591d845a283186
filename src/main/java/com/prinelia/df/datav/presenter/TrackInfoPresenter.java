/*
 * Requests a ship's transport trace through ApiRequester with an RxJava observer and shows it on a
 * Status5View. The subscription is registered through addDisposable from BasePresenter. Each
 * callback checks view for null before using it.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.Status5View;
import com.prinelia.df.datav.model.entity.Status5InfoBean;

import io.reactivex.disposables.Disposable;

public class TrackInfoPresenter extends BasePresenter<Status5View> {

    public void queryTrack(String shipimo, String shipcode,
                           String fromtimeS, String condition, String extra) {
        // The fixed true between fromtimeS and condition is passed to searchTransportTrace as is;
        // the other strings are forwarded unchanged.
        ApiRequester.getInstance().
                searchTransportTrace(new CallbackObserver<Status5InfoBean>(new ResponseCallback<Status5InfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(int requestId, Status5InfoBean data) {
                        if (view != null) {
                            // A successful reply with a non-empty list is shown. A successful but
                            // empty list becomes the fixed no-trace message. Anything else,
                            // including a success whose datas is null, reports the server desc.
                            // Both error paths use 5012, the value the observer is created with.
                            if (data.isSuccess() && data.getDatas() != null && data.getDatas().size() > 0) {
                                view.showStatus5Detail(data);
                            } else if (data.isSuccess() && data.getDatas() != null && data.getDatas().size() == 0) {
                                view.onRequestError(new Throwable("暂无轨迹信息"), 5012);
                            }else {
                                view.onRequestError(new Throwable(data.getDesc()), 5012);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestId, int code, Throwable e) {
                        if (view != null) {
                            // Transport failures pass on the requestId that onFailure receives.
                            view.onRequestError(e, requestId);
                        }
                    }
                }, 5012), shipimo, shipcode, fromtimeS, true, condition, extra);
    }
}
