/*
 * Runs a one-second countdown with RxJava and reports its start and end to the attached
 * PollingView. startPolling builds an interval stream on the io scheduler and observes it on the
 * Android main thread. Each subscription's Disposable goes through addDisposable, so restart can
 * cancel it via disposeAll. Calling startPolling again without restart runs a second countdown
 * alongside the first.
 */
package com.prinelia.df.datav.model.util.pay.polling;

import android.util.Log;

import com.prinelia.df.datav.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class PollingPresenter extends BasePresenter<PollingView> {

    private void log(String msg) {
        Log.i("PayPollingPresenter:", msg);
    }

    public void restart() {
        disposeAll();
    }

    public void startPolling(final int delay) {
        log("delay:" + delay);
        // Ticks 0, 1, 2 and so on are mapped to delay minus the tick, and the stream is cut after
        // delay + 1 items. For delay 3 the values are 3, 2, 1, 0: the first arrives at once and
        // the last about 3 seconds later, and then onComplete fires. A delay of 0 emits just 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NotNull Long aLong) throws Exception {
                        log("increaseTime:" + aLong);
                        return delay - aLong.intValue();
                    }
                })
                .take(delay + 1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs while subscribing, before any value, so the view hears of the start
                        // before the countdown proceeds.
                        if (view != null) {
                            log("onStartPolling");
                            view.onPollingStart();
                        }
                    }
                })
                .subscribe(new Observer<Integer>() {
                               @Override
                               public void onSubscribe(@NotNull Disposable disposable) {
                                   // Registering here is what lets restart dispose this countdown.
                                   addDisposable(disposable);
                               }

                               @Override
                               public void onNext(Integer integer) {
                                   log("onNext:" + integer);
                               }

                               @Override
                               public void onError(Throwable throwable) {
                                   // An error also ends the countdown, so the view gets
                                   // onPollingEnd on either path.
                                   if (view != null) {
                                       view.onPollingEnd();
                                   }
                               }

                               @Override
                               public void onComplete() {
                                   if (view != null) {
                                       log("onEndPolling");
                                       view.onPollingEnd();
                                   }
                               }
                           }
                );
    }

}
