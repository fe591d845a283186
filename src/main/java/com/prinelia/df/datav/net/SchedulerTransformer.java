package com.prinelia.df.datav.net;

import e.a.r;
import e.a.x.b.a;

//线程切换工具类
public class SchedulerTransformer {

    /**
     * Items pass through unchanged; only the subscribe and observe schedulers are set.
     */
    public static <T> r<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(e.a.f0.a.b())
                .observeOn(a.a());
    }

}
