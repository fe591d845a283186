/*
 * Gives one shared entry point that wraps a callback and request code in an ApiObserver and hands
 * it to ApiRequester's singleton.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * @Desc 接口中转类
 */
public class AlarmRepository {

    private static AlarmRepository instance;

    private AlarmRepository() {

    }

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized AlarmRepository getInstance() {
        if (instance == null) {
            instance = new AlarmRepository();
        }
        return instance;
    }

    /**
     * Sends id and both passwords to changePassword; the reply reaches callback tagged with
     * requestCode.
     */
    public void queryAlarm(ResultCallback callback, int requestCode, long id, String oldPassword, String newPassword) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().changePassword(id, oldPassword, newPassword, observer);
    }
}
