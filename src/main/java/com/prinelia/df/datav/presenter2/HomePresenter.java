/*
 * Loads two feeds for one BannerView: a banner list through loadAllCompanies and billing data
 * through loadWaybillList. Both callbacks follow one pattern. Failures pass their Throwable
 * through, and a successful reply with non-null data goes to its own show method. Anything else
 * becomes onRequestError with the server description or a fixed fallback message. Both loads
 * register their subscription with addDisposable, and they pass different codes (2 and 1) to
 * CallbackObserver. Neither depends on the other, so they may be called in any order.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.model.entity.BannerData;
import com.prinelia.df.datav.model.entity.HomeBillingData;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.BannerView;
import com.prinelia.df.datav.presenter.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<BannerView> {

    /**
     * Takes no arguments, so every call sends the same request.
     */
    public void loadBanners() {
        ApiRequester.getInstance().loadAllCompanies(new CallbackObserver(new ResponseCallback<HttpResultBean<List<BannerData>>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<BannerData>> bannersData) {
                if (view != null) {
                    // Showing banners needs all three checks to pass: a reply object, isSuccess
                    // true, and non-null data. An empty list still counts as data and is shown.
                    if (bannersData != null && bannersData.isSuccess() && bannersData.getDatas() != null) {
                        view.showBanners(bannersData);
                    } else {
                        // A null reply and a refused reply with an empty desc both produce the
                        // fixed fallback rather than an error with an empty message.
                        if (bannersData != null && !TextUtils.isEmpty(bannersData.getDesc())) {
                            view.onRequestError(new Throwable(bannersData.getDesc()), requestCode);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is handed to addDisposable as soon as the request subscribes,
                // before any result can arrive.
                addDisposable(d);
            }
        }, 2));
    }

    /**
     * The reply type here is HomeBillingData itself rather than a HttpResultBean wrapper. It is
     * still checked with the same isSuccess, getDatas and getDesc calls.
     */
    public void loadHomeBilling() {
        ApiRequester.getInstance().loadWaybillList(new CallbackObserver(new ResponseCallback<HomeBillingData>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HomeBillingData homeBillingData) {
                if (view != null) {
                    if (homeBillingData != null && homeBillingData.isSuccess() && homeBillingData.getDatas() != null) {
                        view.showHomeBilling(homeBillingData);
                    } else {
                        // A refused reply with desc "x" gives onRequestError with a Throwable
                        // whose message is "x". A null or "" desc uses the fixed message instead.
                        if (homeBillingData != null && !TextUtils.isEmpty(homeBillingData.getDesc())) {
                            view.onRequestError(new Throwable(homeBillingData.getDesc()), requestCode);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        }, 1));
    }

}
