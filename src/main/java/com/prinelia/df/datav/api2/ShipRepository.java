/*
 * Singleton facade for ship-related requests. Three methods only forward to ApiRequester through a
 * new ApiObserver, while saveShipDetail first copies its string arguments and two lists into a
 * PublishOrderOpenBean and then sends that bean. The ApiObserver carries the callback and
 * requestCode, so the caller's callback gets either the reply or the failure code.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;
import com.prinelia.df.datav.model.entity.PublishOrderOpenBean;
import com.prinelia.df.datav.model.entity.ShipTypeListBean;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 接口中转类
 */
public class ShipRepository {

    private static ShipRepository instance;

    /**
     * Lazily creates the instance on the first call; later calls return the same one.
     */
    public static ShipRepository getInstance() {
        if (instance == null) {
            instance = new ShipRepository();
        }
        return instance;
    }

    private ShipRepository() {

    }

    public void queryShipType(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Same request as PortRepository.queryPortList.
        ApiRequester.getInstance().loadOrderStatusWithCallback(observer);
    }

    public void queryShipStatus(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Calls loadAppSettingsWithCallback with no parameters.
        ApiRequester.getInstance().loadAppSettingsWithCallback(observer);
    }

    public void queryShipList(ResultCallback callback, int requestCode, List<MultipartBody.Part> requestBody) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Same request as ShipListRepository.queryShipListByIds.
        ApiRequester.getInstance().uploadList(requestBody, observer);
    }

    public void saveShipDetail(ResultCallback callback, int requestCode, String shipName, String imoNumber, String mmsi, String callSign,
                               String flag, String owner, String operator, String buildYear, String length, String width, String draft,
                               String grossTonnage, String netTonnage, String deadweight, String portOfRegistry, String remark,
                               ArrayList<ShipTypeListBean> shipTypeList, ArrayList<String> imgList, String ownerShipNo) {
        // HuoPanFabuActivity fills these slots, via PublishPresenter.requestPublish, with the cargo:
        // mmsi goodsTypeId, callSign goodsName, flag weight, owner/operator/buildYear the start area
        // code, area and port, length/width/draft the end ones, grossTonnage the end date,
        // netTonnage the (empty) start date, portOfRegistry and remark the contact and phone,
        // ownerShipNo the remark, and imgList the uploaded contract photo ids.
        PublishOrderOpenBean bean = new PublishOrderOpenBean();
        bean.setGoodsTypeId(mmsi);
        bean.setGoodsName(callSign);
        bean.setWeight(flag);
        bean.setFromAreaCode(owner);
        bean.setFromArea(operator);
        bean.setFromStation(buildYear);
        bean.setToAreaCode(length);
        bean.setToArea(width);
        bean.setToStation(draft);
        bean.setEndDate(grossTonnage);
        bean.setStartDate(netTonnage);
        bean.setContact(portOfRegistry);
        bean.setContactPhone(remark);
        bean.setRemark(ownerShipNo);
        // Builds a new ShipTypeBean list, so only the groupNo and name of each ShipTypeListBean
        // reach the request; two input entries give two items in the same order.
        List<PublishOrderOpenBean.ShipTypeBean> shipTypes = new ArrayList<>();
        // The for-each throws NullPointerException on a null shipTypeList; an empty list yields an
        // empty shipType list.
        for (ShipTypeListBean type : shipTypeList) {
            PublishOrderOpenBean.ShipTypeBean shipType = new PublishOrderOpenBean.ShipTypeBean();
            shipType.setGroupNo(type.getGroupNo());
            shipType.setName(type.getName());
            shipTypes.add(shipType);
        }
        bean.setShipType(shipTypes);
        // The list is passed straight to setContractAddressJson, unlike the ship types, which are
        // converted above.
        bean.setContractAddressJson(imgList);
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // The request is sent only after the bean is fully filled; the observer routes the reply
        // to callback with requestCode.
        ApiRequester.getInstance().publishOpenOrderWithCallback(bean, observer);
    }


}
