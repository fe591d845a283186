/*
 * Singleton facade whose one method sends four filters to ApiRequester.loadFormRecords through a
 * new ApiObserver.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * 接口中转类
 */
public class StatRepository {

    private static StatRepository instance;

    private StatRepository() {

    }

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized StatRepository getInstance() {
        if (instance == null) {
            instance = new StatRepository();
        }
        return instance;
    }

    public void queryStat(ResultCallback callback, int requestCode, String vvscode, String sealnumber, String cargoName, String custom) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // vvscode, sealnumber, cargoName and custom are forwarded unchanged, after the observer.
        ApiRequester.getInstance().loadFormRecords(observer, vvscode, sealnumber, cargoName, custom);
    }
}
