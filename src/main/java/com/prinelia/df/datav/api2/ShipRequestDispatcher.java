/*
 * Entry point for login, app version check, SMS and ship record calls. Each method builds an
 * ApiObserver from the caller's ResultCallback and an action id. It then hands that observer, with
 * the request arguments, to the ApiRequester singleton, and the response is delivered to the
 * callback carrying that id. The dispatcher is a lazily created singleton with no other fields.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

public class ShipRequestDispatcher {
    private static ShipRequestDispatcher instance;
    private ShipRequestDispatcher() {

    }


    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static ShipRequestDispatcher getInstance() {
        if (instance == null) {
            instance = new ShipRequestDispatcher();
        }
        return instance;

    }

    /**
     * Takes no query arguments; only the action id travels with the request to ApiRequester's
     * loadAllPending.
     */
    public void loadRecords(ResultCallback resultCallback, int action) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loadAllPending(callback);
    }

    public void sendSmsCode(ResultCallback resultCallback, int code, String phone) {
        ApiObserver callback = new ApiObserver( resultCallback,code);

        ApiRequester.getInstance().sendSmsCode(callback, phone);
    }

    public void loadShipInfo(ResultCallback resultCallback, int action, String record) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loadShipInfoWithCallback(callback, record);
    }

    public void checkAppVersion(ResultCallback resultCallback, int action, String currVersion) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().checkAppVersion(callback, currVersion);
    }

    /**
     * Both cipher and originPwd are forwarded as given, and nothing here transforms them.
     */
    public void loginByPassword(ResultCallback resultCallback, int action, String phone, String cipher, String originPwd) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loginByPassword(phone, cipher, originPwd, callback);
    }

    public void loginBySms(ResultCallback resultCallback, int action, String phone, String code, String extra) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loginBySms(phone, code, callback);
    }

    public void loadDetail(ResultCallback resultCallback, int action, String shipId) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loadDetailCallback(shipId, callback);
    }

    public void loginByWechat(ResultCallback resultCallback, int action, String phone) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loginByWechat(phone, callback);
    }
}
