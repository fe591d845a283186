/*
 * Singleton facade with one call that forwards a list of multipart parts to
 * ApiRequester.uploadList through a new ApiObserver.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * @Desc 接口中转类
 */
public class ShipListRepository {

    private static ShipListRepository instance;

    private ShipListRepository() {

    }

    public static ShipListRepository getInstance() {
        if (instance == null) {
            instance = new ShipListRepository();
        }
        return instance;
    }

    public void queryShipListByIds(ResultCallback callback, int requestCode, List<MultipartBody.Part> requestBody) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // The parts go through as given, which makes this the same request as
        // ShipRepository.queryShipList.
        ApiRequester.getInstance().uploadList(requestBody, observer);
    }
}
