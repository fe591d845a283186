package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;
import com.prinelia.df.datav.model.entity.ShipTypeListBean;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 接口中转类
 */
public class ShipRepository {

    private static ShipRepository instance;

    public static ShipRepository getInstance() {
        if (instance == null) {
            instance = new ShipRepository();
        }
        return instance;
    }

    private ShipRepository() {

    }

    /**
     * Sends the same request as PortRepository.queryPortList. Only requestCode tells the results
     * apart.
     */
    public void queryShipType(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().loadOrderStatusWithCallback(observer);
    }

    /**
     * No parameters; the observer is the only argument.
     */
    public void queryShipStatus(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().loadAppSettingsWithCallback(observer);
    }

    /**
     * Same call as ShipListRepository.queryShipListByIds. The parts list goes first and the
     * observer last.
     */
    public void queryShipList(ResultCallback callback, int requestCode, List<MultipartBody.Part> requestBody) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().uploadList(requestBody, observer);
    }

    public void saveShipDetail(ResultCallback callback, int requestCode, String shipName, String imoNumber, String mmsi, String callSign,
                               String flag, String owner, String operator, String buildYear, String length, String width, String draft,
                               String grossTonnage, String netTonnage, String deadweight, String portOfRegistry, String remark,
                               ArrayList<ShipTypeListBean> shipTypeList, ArrayList<String> imgList, String ownerShipNo) {
    }


}
