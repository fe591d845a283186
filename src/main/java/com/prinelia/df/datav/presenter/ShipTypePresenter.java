/*
 * Loads ship categories through ApiRequester and, when the reply succeeds, reshapes them on a
 * background thread into a first-level list plus an index-aligned list of type lists for the view.
 * The network subscription is registered with addDisposable. Errors from the request or the
 * reshaping reach view.onRequestError, and nothing is delivered while the view is null.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.model.entity.DisposeShipTypeBean;
import com.prinelia.df.datav.model.entity.ShipTypeBean;
import com.prinelia.df.datav.view.ShipTypeView;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.api2.ApiRequester;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class ShipTypePresenter extends BasePresenter<ShipTypeView> {


    /**
     * Flattening runs on Schedulers.io() and the result is delivered on the main thread. Index i of
     * the second list holds the types of item i of the first. For example, 3 categories with 2, 0
     * and 4 types give [[a,b],[],[c,d,e,f]].
     */
    private void processShipTypes(final ShipTypeBean shipType) {
        // The emitter sends exactly one value and then completes; an exception thrown inside
        // subscribe is routed by Observable.create to onError.
        Observable.create(new ObservableOnSubscribe<DisposeShipTypeBean>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<DisposeShipTypeBean> emitter) throws Exception {
                List<ShipTypeBean.DatasBean> firstLevelDatas = new ArrayList<>();
                List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> secondLevelDatas = new ArrayList<>();
                // Categories are copied in reply order, and each category's types in their own
                // order, which keeps the two lists index-aligned.
                for (ShipTypeBean.DatasBean datasBean : shipType.getDatas()) {
                    firstLevelDatas.add(datasBean);
                    // A new list is made for each category, so a category with no types still adds
                    // an empty entry and the indexes stay aligned.
                    ArrayList<ShipTypeBean.DatasBean.TypeBean> secondTmp = new ArrayList<>();
                    for (ShipTypeBean.DatasBean.TypeBean typeData : datasBean.getType()) {
                        secondTmp.add(typeData);
                    }
                    secondLevelDatas.add(secondTmp);
                }
                emitter.onNext(new DisposeShipTypeBean(firstLevelDatas, secondLevelDatas));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DisposeShipTypeBean>() {

                    // This subscription is not passed to addDisposable. onError reports an
                    // exception during flattening, such as a null list, to the view with tag 1.
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull DisposeShipTypeBean disposeShipTypeBean) {
                        // The view is checked when the result arrives, not when reshaping started.
                        if (view != null) {
                            view.showShipTypes(disposeShipTypeBean.getFirstBean(), disposeShipTypeBean.getSecondBean());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        if (view != null) {
                            view.onRequestError(e, 1);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadShipTypes() {
        // The CallbackObserver is built with 1 as its second argument.
        ApiRequester.getInstance().loadDefaultList(new CallbackObserver(new ResponseCallback<ShipTypeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(int tag, ShipTypeBean result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        // Reshaping starts only for a successful reply while the view is non-null.
                        processShipTypes(result);
                    } else {
                        // A failed reply's description is wrapped in a Throwable and reported with
                        // tag 1, the same tag that reshaping errors use.
                        view.onRequestError(new Throwable(result.getDesc()), 1);
                    }
                }
            }

            @Override
            public void onFailure(int tag, int code, Throwable error) {
                if (view != null) {
                    // Network failures pass on the error and the tag given to onFailure, and the
                    // failure code is not used.
                    view.onRequestError(error, tag);
                }
            }
        }, 1));
    }

}
