/*
 * Returns a transformer that subscribes upstream on RxJava's IO scheduler and delivers its events
 * on the Android main thread.
 */
package com.prinelia.df.datav.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

//线程切换工具类
public class SchedulerTransformer {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
