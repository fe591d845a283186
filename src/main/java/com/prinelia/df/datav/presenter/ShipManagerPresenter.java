/*
 * Pages through fleet and ship lists for a MyShapeView, ten items per page, filtered by a single
 * keyword that both lists share. Each load either restarts at page 1 or advances its own counter.
 * It then subscribes through ApiRequester with a CallbackObserver. The callback registers its
 * subscription with the base presenter and forwards success or failure to the view when one is
 * attached.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.MyShapeView;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

import io.reactivex.disposables.Disposable;

public class ShipManagerPresenter extends BasePresenter<MyShapeView> {
    /**
     * Page counters start at 1 and are kept apart, so each list pages independently.
     */
    private int shapePage = 1;
    private int fleetPage = 1;
    /**
     * Shared by both lists; empty by default.
     */
    private String keyword = "";

    // 船队列表
    public void loadFleets(boolean isInit) {
        if (isInit) {
            fleetPage = 1;
        } else {
            // Advanced before the request and not rolled back on failure, so a later call with
            // isInit false skips the failed page. For example, from page 2, a failed load of page
            // 3 followed by another call requests page 4.
            fleetPage++;
        }
        ApiRequester.getInstance()
                .loadFleetList(
                        new CallbackObserver(new ResponseCallback<MyFleetInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Hands the subscription to the base presenter's addDisposable so
                                // it is tracked with the presenter.
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(int order, MyFleetInfoBean myFleetInfoBean) {
                                // Replies can arrive after the view is detached, so nothing is
                                // shown without one.
                                if(view!=null){
                                    if (myFleetInfoBean.isSuccess()) {
                                        view.showMyFleetInfo(isInit, myFleetInfoBean);
                                    } else {
                                        // A reply that reports failure is wrapped in a Throwable
                                        // carrying desc, so the view handles it the same way as a
                                        // transport failure.
                                        view.onRequestError(new Throwable(myFleetInfoBean.getDesc()), order);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int order, int errorCode, Throwable t) {
                                if(view!=null){
                                    view.onRequestError(t, order);
                                }
                            }
                        }, 1)
                        , keyword, 10, fleetPage
                );
    }

    // 船舶列表
    public void loadShapes(boolean isInit) {
        if (isInit) {
            shapePage = 1;
        } else {
            // Same pre-increment paging as fleetPage, with the same effect after a failed load.
            shapePage++;
        }
        ApiRequester.getInstance()
                .loadMyFleet(
                        new CallbackObserver(new ResponseCallback<MyShapeInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(int order, MyShapeInfoBean myShapeInfoBean) {
                                if (view != null) {
                                    if (myShapeInfoBean.isSuccess()) {
                                        // isInit is passed through so the view can tell a first
                                        // page from a later one.
                                        view.showMyShapeInfo(isInit, myShapeInfoBean);
                                    } else {
                                        view.onRequestError(new Throwable(myShapeInfoBean.getDesc()), order);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int order, int errorCode, Throwable t) {
                                if (view != null) {
                                    view.onRequestError(t, order);
                                }
                            }
                        }, 0),
                        keyword, 10, shapePage
                );
    }

    /**
     * Changes only the keyword for later loads and does not reset either page counter. Pass isInit
     * true on the next load to begin the new search at page 1.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
