/*
 * Forwards ship list, SMS and registration requests to ApiRequester, one method per endpoint. Each
 * method wraps the caller's ResultCallback and an int action id in a new ApiObserver, and the
 * response later reaches the callback tagged with that id. The caller can therefore tell replies
 * to different requests apart by id alone. The class holds no state beyond its lazily created
 * singleton.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

import okhttp3.MultipartBody;

import java.util.List;

public class ShipListRequestDispatcher {
    private static ShipListRequestDispatcher instance;
    private ShipListRequestDispatcher() {

    }


    /**
     * Creates the single instance on the first call and returns the same object afterwards; the
     * constructor is private, so this is the only way to obtain one.
     */
    public static ShipListRequestDispatcher getInstance() {
        if (instance == null) {
            instance = new ShipListRequestDispatcher();
        }
        return instance;

    }

    /**
     * Here the parameter named code plays the role that action plays in the other methods: it is
     * the id the ApiObserver hands back with the result.
     */
    public void sendSmsCode(ResultCallback resultCallback, int code, String phone) {
        ApiObserver callback = new ApiObserver( resultCallback,code);

        ApiRequester.getInstance().sendSmsCode(callback, phone);
    }

    public void uploadList(ResultCallback resultCallback, int action, List<MultipartBody.Part> imgs) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().uploadList(imgs, callback);
    }
    public void registerUser(ResultCallback resultCallback, int action, String logo, String userName, String phone, String address, String sms, String remark, String email) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().registerUser(logo, userName, phone, address, sms, remark, email, callback);
    }

    public void registerCargo(ResultCallback resultCallback, int action, String loadingPortId, String arrivalPortId, String loadingTime, String arrivalTime, String cargoName, String cargoWeight, String loadingCoteId, String arrivalCoteId, String shipType, String contactName, String contactCall, String captainPhone, String logo, String ownerName, String loadingPortName) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().registerCargo(loadingPortId, arrivalPortId, loadingTime, arrivalTime, cargoName, cargoWeight, loadingCoteId, arrivalCoteId, shipType, contactName, contactCall, captainPhone, logo, ownerName, loadingPortName, callback);
    }
}
