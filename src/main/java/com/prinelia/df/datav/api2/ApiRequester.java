/*
 * Builds and sends this app's network requests through one lazily created shared object. Each
 * request method asks ApiClient for an ApiService, calls one endpoint with the caller's arguments,
 * a typed bean or a parameter map, applies SchedulerTransformer.applySchedulers() and subscribes
 * the caller's observer. Some maps also take fields of the logged-in user from
 * MyApplication.userInfo or MyApplication.relevanceId. The methods return nothing, so any result
 * or error reaches the caller only through the observer. Several methods send nothing when
 * MyApplication.userInfo is null, and then the observer gets no event at all. The ApiService
 * method each one calls shows what the request does, since many method names describe something
 * else.
 */
package com.prinelia.df.datav.api2;

import android.text.TextUtils;


import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.net.ApiClient;
import com.prinelia.df.datav.net.SchedulerTransformer;
import com.prinelia.df.datav.api.ApiService;
import com.prinelia.df.datav.net.observer.ApiObserver;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.model.entity.AddFindShipBean;
import com.prinelia.df.datav.model.entity.AddShipsOrderBean;
import com.prinelia.df.datav.model.entity.AddTrucksOrderBean;
import com.prinelia.df.datav.model.entity.PayBean;
import com.prinelia.df.datav.model.entity.PostShipInfoBean;
import com.prinelia.df.datav.model.entity.PublishOrderBean;
import com.prinelia.df.datav.model.entity.PublishOrderOpenBean;
import com.prinelia.df.datav.model.entity.RequestRegisterCargoBean;
import com.prinelia.df.datav.model.entity.ShipInfoDTO;
import com.prinelia.df.datav.model.entity.UserAuthBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.common.TransportType;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;

/**
 * Has only a private constructor, so callers reach it through getInstance; most public methods
 * take a CallbackObserver, and most package-private ones take an ApiObserver.
 */
public class ApiRequester {
    /**
     * Set by getInstance on its first call and never reset, so every later caller shares the same
     * object and its service field.
     */
    private static ApiRequester instance;
    /**
     * Holds the ApiService from the latest request; the request methods store a fresh one from
     * ApiClient just before their own call, so a caller never has to set it up first.
     */
    private ApiService service;

    /**
     * Empty on purpose: the object has no setup of its own, and the service is made per request.
     */
    private ApiRequester() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        return instance;
    }

    /**
     * Passes str unchanged to getUserInfo; loadShipInfoWithCallback calls the same endpoint but
     * subscribes an ApiObserver instead.
     */
    public void loadShipInfo(CallbackObserver callback, String str) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getUserInfo(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Takes no input and calls getShipRegistry, so the caller gets the whole result through its
     * callback.
     */
    public void loadCategoryList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipRegistry().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * The int id is turned into a string under the key "id" before it is sent to deleteShared, so
     * 42 goes out as {"id": "42"}.
     */
    void loadDetailById(int i, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("id", String.valueOf(i));
        this.service.deleteShared(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Same request as loadShipInfo, but for callers that hold an ApiObserver.
     */
    void loadShipInfoWithCallback(ApiObserver apiObserver, String str) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getUserInfo(str).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends a getShipTypes request with no parameters.
     */
    public void loadDefaultList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipTypes().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends the caller's bean as it stands to modifyShipRoadOrder; confirmWayBillDelivery sends
     * the same bean type to modifyTruckRoadOrder.
     */
    public void confirmWayBillReceive(WayBillSureReceiveBean wayBillSureReceiveBean, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.modifyShipRoadOrder(wayBillSureReceiveBean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls getGoodsTypes; loadOrderStatusWithCallback sends the same request for an ApiObserver.
     */
    public void loadOrderStatus(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getGoodsTypes().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str straight to getWallet.
     */
    public void loadOrderDetail(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getWallet(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Wraps str as {"id": str} for shutdownTruckOrderInAdvance; deleteOrder sends the same one-key
     * map to shutdownShipOrderInAdvance.
     */
    public void queryOrderById(String str, CallbackObserver callback) {
        Map hashMap = new HashMap();
        hashMap.put("id", str);
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.shutdownTruckOrderInAdvance(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * ApiObserver twin of loadOrderStatus, even though it is public.
     */
    public void loadOrderStatusWithCallback(ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getGoodsTypes().compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Does nothing while MyApplication.userInfo is null, so the callback gets no event in that
     * case.
     */
    public void loadUserOrderById(CallbackObserver callback) {
        if (MyApplication.userInfo != null) {
            // The id comes from MyApplication.relevanceId, not from the user record checked above;
            // String.valueOf turns it into text, so a relevanceId of 9 is sent as {"id": "9"}.
            String valueOf = String.valueOf(MyApplication.relevanceId);
            Map hashMap = new HashMap();
            hashMap.put("id", valueOf);
            this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
            this.service.getShipperInfo(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Same map shape as queryOrderById, but it goes to shutdownShipOrderInAdvance.
     */
    public void deleteOrder(String str, CallbackObserver callback) {
        Map hashMap = new HashMap();
        hashMap.put("id", str);
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.shutdownShipOrderInAdvance(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Builds the track query for getGpsHiFleet; for example mmsi "123", times "t1" and "t2", z
     * true and gpsId "" give {mmsi, startTime, endTime, isComplete: true}, and both gpsId and
     * serialNumber are left out.
     */
    public void searchShipTrack(CallbackObserver callback, String str, String str2, String str3, boolean z, String str4, String str5) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("mmsi", str);
        hashMap.put("startTime", str2);
        hashMap.put("endTime", str3);
        // isComplete goes in as a Boolean object, not as a string like the other values.
        hashMap.put("isComplete", Boolean.valueOf(z));
        // TextUtils.isEmpty is true for both null and "", so in either case the key is left out
        // rather than sent empty.
        if (!TextUtils.isEmpty(str4)) {
            hashMap.put("gpsId", str4);
        }
        if (!TextUtils.isEmpty(str5)) {
            hashMap.put("serialNumber", str5);
        }
        this.service.getGpsHiFleet(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str to getLocationHiFleet; no map is built.
     */
    public void cancelOrder(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getLocationHiFleet(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * platform is always the fixed string "0"; only the invitation code comes from the caller.
     */
    public void registerByInvitation(String str, CallbackObserver callback) {
        Map hashMap = new HashMap();
        hashMap.put("platform", "0");
        hashMap.put("invitationCode", str);
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.fillInInvitation(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Builds a getPosition query keyed by transport number: it takes startTime and endTime from
     * str2 and str3 and adds gpsId and transportNumber only when not empty, but unlike
     * searchShipTrack it puts no mmsi or isComplete.
     */
    public void searchTransportTrace(CallbackObserver callback, String str, String str2, String str3, boolean z, String str4, String str5) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("startTime", str2);
        hashMap.put("endTime", str3);
        if (!TextUtils.isEmpty(str4)) {
            hashMap.put("gpsId", str4);
        }
        if (!TextUtils.isEmpty(str5)) {
            hashMap.put("transportNumber", str5);
        }
        // This flag is always sent as Boolean true.
        hashMap.put("test", Boolean.valueOf(true));
        this.service.getPosition(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str straight to getShipOriginalOrderDetail.
     */
    public void queryOrderByNo(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipOriginalOrderDetail(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Maps the positional strings to keys for takeRoadOrder: str, str2 and str3 give userId,
     * userRole and userPhone, str4 to str8 give goodsId through etdRange, str9 gives takeTonnage
     * and str10 gives remark; HashMap accepts null values, so a null argument is still stored
     * under its key.
     */
    public void publishFindShipRequest(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, ShipInfoDTO shipInfoDTO, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("goodsId", str4);
        hashMap.put("carrierName", str5);
        hashMap.put("carrierPhone", str6);
        hashMap.put("etd", str7);
        hashMap.put("etdRange", str8);
        hashMap.put("userId", str);
        hashMap.put("userRole", str2);
        hashMap.put("userPhone", str3);
        // The DTO goes in as an object, so the request carries it nested, not flattened into
        // strings.
        hashMap.put("shipInfo", shipInfoDTO);
        hashMap.put("takeTonnage", str9);
        hashMap.put("remark", str10);
        this.service.takeRoadOrder(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Builds a getPosition query for one waybill. Example: bool false, TRUCKS and state "20" give
     * gpsId, roadOrderNum, startTime and endTime; the same with state "30" drops roadOrderNum.
     */
    public void completeWayBill(TransportType transportType, Boolean bool, WayBillBean wayBillBean, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        // bool is unboxed here, so a null Boolean throws NullPointerException; when it is true,
        // only gpsId is added whatever the transport type.
        if (bool.booleanValue()) {
            hashMap.put("gpsId", wayBillBean.getGpsId());
        } else if (transportType == TransportType.TRUCKS) {
            hashMap.put("gpsId", wayBillBean.getGpsId());
            // getState() must be non-null, since equals is called on it; a state of "30" leaves
            // roadOrderNum out.
            if (!wayBillBean.getState().equals("30")) {
                hashMap.put("roadOrderNum", wayBillBean.getRoadOrderNum());
            }
        } else {
            // Any transport type other than TRUCKS is looked up by mmsi instead of gpsId.
            hashMap.put("mmsi", wayBillBean.getMmsi());
            if (!wayBillBean.getState().equals("30")) {
                hashMap.put("roadOrderNum", wayBillBean.getRoadOrderNum());
            }
        }
        hashMap.put("startTime", wayBillBean.getLoadTime());
        // When the unload time is null or empty, endTime becomes the current epoch milliseconds as
        // a Long; otherwise it is the waybill's unload time as stored, so the value's type changes
        // between the two cases.
        hashMap.put("endTime", TextUtils.isEmpty(wayBillBean.getUnloadTime()) ? Long.valueOf(System.currentTimeMillis()) : wayBillBean.getUnloadTime());
        this.service.getPosition(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Positional inputs: str and str2 are the station ids, str3 is the state, str4 is the goods
     * name, str5 and str6 are the dates, str7 and str8 are the price bounds, and i and i2 are the
     * page start and size. The result is sent to getShipOriginalOrders.
     */
    public void searchGoods(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i, int i2, CallbackObserver callback) {
        Map hashMap = new HashMap();
        // Each optional filter is replaced by "" when StringUtils.isEmpty holds for it, so every key is always
        // present. state is the exception and is sent exactly as passed.
        hashMap.put("fromStationId", com.blankj.utilcode.util.StringUtils.isEmpty(str) ? "" : str);
        hashMap.put("toStationId", com.blankj.utilcode.util.StringUtils.isEmpty(str2) ? "" : str2);
        // Unlike its neighbours, a null state is stored as null, not replaced by "".
        hashMap.put("state", str3);
        hashMap.put("goodsName", com.blankj.utilcode.util.StringUtils.isEmpty(str4) ? "" : str4);
        hashMap.put("startDate", com.blankj.utilcode.util.StringUtils.isEmpty(str5) ? "" : str5);
        hashMap.put("endDate", com.blankj.utilcode.util.StringUtils.isEmpty(str6) ? "" : str6);
        hashMap.put("minPrice", com.blankj.utilcode.util.StringUtils.isEmpty(str7) ? "" : str7);
        hashMap.put("maxPrice", com.blankj.utilcode.util.StringUtils.isEmpty(str8) ? "" : str8);
        // Page values are stored as Integer objects, so they are not strings like the filters.
        hashMap.put("pageFrom", Integer.valueOf(i));
        hashMap.put("pageSize", Integer.valueOf(i2));
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipOriginalOrders(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Truck counterpart of confirmWayBillReceive: it uses the same bean type but calls
     * modifyTruckRoadOrder.
     */
    public void confirmWayBillDelivery(WayBillSureReceiveBean wayBillSureReceiveBean, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.modifyTruckRoadOrder(wayBillSureReceiveBean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls getBanners with no parameters.
     */
    public void loadAllCompanies(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getBanners().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Arguments are not forwarded in the order received. searchShipRoadOrders gets (i, i2, str,
     * str4, str5, str9, str8, str2, str3, str6, str7, str10), so the caller's str2 is the eighth
     * argument and str9 the sixth. Keep this mapping in step with the ApiService signature when
     * either side changes.
     */
    public void searchShipsWithFilters(int i, int i2, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.searchShipRoadOrders(i, i2, str, str4, str5, str9, str8, str2, str3, str6, str7, str10).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Puts the four strings under userId, userRole, status and id, in that parameter order, and
     * sends them to updateRoadOrderStatus.
     */
    void updateOrderStatus(String str, String str2, String str3, String str4, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("userId", str);
        hashMap.put("userRole", str2);
        hashMap.put("status", str3);
        hashMap.put("id", str4);
        this.service.updateRoadOrderStatus(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Calls getShipperHomeBilling with no parameters.
     */
    public void loadWaybillList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipperHomeBilling().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * The int id is passed to getShipRoadOrderById as it is, not wrapped in a map.
     */
    public void loadByIdWithCallback(int i, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipRoadOrderById(i).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Note the mapping: str is takeId, str2 is state, str4 is isAssign, and str3 is the optional
     * refuseReason.
     */
    public void updateTakeOrder(String str, String str2, String str3, String str4, CallbackObserver callback) {
        Map hashMap = new HashMap();
        hashMap.put("takeId", str);
        hashMap.put("state", str2);
        hashMap.put("isAssign", str4);
        // Only null leaves refuseReason out; an empty string is still sent.
        if (str3 != null) {
            hashMap.put("refuseReason", str3);
        }
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.updateTakeOrderState(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * The page argument to getRoadOrderHomePage is always the literal 0.
     */
    public void loadPendingOrders(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getRoadOrderHomePage(0).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls getShipRoadOrderTotalCount with no parameters.
     */
    public void loadCurrentUserInfo(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipRoadOrderTotalCount().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls bindWeChat with str4 as the fourth argument and "" as the fifth; loadFilteredOrders
     * swaps the two, sending "" fourth and its str4 fifth.
     */
    void loadOrdersByUnit(String str, String str2, String str3, String str4, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.bindWeChat(str, str2, str3, str4, "").compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Calls getHomePageInfo with no parameters.
     */
    void loadRecommendedItems(ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getHomePageInfo().compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes all four values straight to getStations in the order received.
     */
    public void loadPagedList(int i, int i2, int i3, String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getStations(i, i2, i3, str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Mirror of loadOrdersByUnit: here the fourth bindWeChat argument is "" and the caller's str4
     * goes fifth.
     */
    void loadFilteredOrders(String str, String str2, String str3, String str4, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.bindWeChat(str, str2, str3, "", str4).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * The first argument to getMyWaybillStateCount is always 0; str follows it.
     */
    public void loadOrderPage(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getMyWaybillStateCount(0, str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * getTakeOrderInfo always gets 1 as its second argument.
     */
    public void loadPageByContext(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTakeOrderInfo(str, 1).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str straight to unbindWeChat.
     */
    void loadByKey(String str, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.unbindWeChat(str).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * getRoadOrderDetail gets the caller's int first, then the fixed values 1 and 1, then str and
     * str2.
     */
    void loadTransportPage(int i, String str, String str2, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getRoadOrderDetail(i, 1, 1, str, str2).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Needs a logged-in user; while MyApplication.userInfo is null, no request is made and the
     * callback gets nothing.
     */
    public void loadUserFleet(boolean z, boolean z2, String str, String str2, CallbackObserver callback) {
        if (MyApplication.userInfo != null) {
            String valueOf = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant becomes "". Before sending, String.replace strips every ".0" in the
            // text, not only a final one, so "7.0" becomes "7" and "10.05" becomes "105".
            String valueOf2 = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant().toString());
            String valueOf3 = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            String phone = MyApplication.userInfo.getDatas().getPhone();
            this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
            // the tenant is sent without a trailing ".0"
            this.service.getTakeOrderShipByFleet(valueOf2.replace(".0", ""), z, z2, str, str2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Passes all six values to getPalletHall unchanged.
     */
    void loadShipList(int i, int i2, String str, String str2, String str3, int i3, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getPalletHall(i, i2, str, str2, str3, i3).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * The int goes straight to getTruckRoadOrders.
     */
    public void loadShipById(int i, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTruckRoadOrders(i).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls getTruckRoadOrderTotalCount with no parameters.
     */
    public void loadBargeList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTruckRoadOrderTotalCount().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * getInvitationCode always gets the literal 0.
     */
    public void loadTopItems(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getInvitationCode(0).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str to getTruckOriginalOrder.
     */
    public void deleteByIdString(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTruckOriginalOrder(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends {"vclN": str, "timeNearby": "1"} to getCurrentPosition; timeNearby is always the
     * string "1".
     */
    public void loadVehicleNearby(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("vclN", str);
        hashMap.put("timeNearby", "1");
        this.service.getCurrentPosition(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Truck version of searchGoods: it has no price bounds, the other keys are handled the same
     * way (empty filters become "" and state is sent as passed), and it calls
     * getTruckOriginalOrders.
     */
    public void loadShipPage(String str, String str2, String str3, String str4, String str5, String str6, int i, int i2, CallbackObserver callback) {
        Map hashMap = new HashMap();
        hashMap.put("fromStationId", com.blankj.utilcode.util.StringUtils.isEmpty(str) ? "" : str);
        hashMap.put("toStationId", com.blankj.utilcode.util.StringUtils.isEmpty(str2) ? "" : str2);
        hashMap.put("state", str3);
        hashMap.put("goodsName", com.blankj.utilcode.util.StringUtils.isEmpty(str4) ? "" : str4);
        hashMap.put("startDate", com.blankj.utilcode.util.StringUtils.isEmpty(str5) ? "" : str5);
        hashMap.put("endDate", com.blankj.utilcode.util.StringUtils.isEmpty(str6) ? "" : str6);
        hashMap.put("pageFrom", Integer.valueOf(i));
        hashMap.put("pageSize", Integer.valueOf(i2));
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTruckOriginalOrders(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Public but takes an ApiObserver; calls getLedger with no parameters.
     */
    public void loadAllPending(ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getLedger().compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Uses the same argument reordering as searchShipsWithFilters, but sends it to
     * searchTruckRoadOrders.
     */
    public void searchShipsPaged(int i, int i2, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.searchTruckRoadOrders(i, i2, str, str4, str5, str9, str8, str2, str3, str6, str7, str10).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Forwards all eight values to getTransports; loadMyFleet calls the same endpoint with the
     * logged-in user's fields.
     */
    void loadRegisteredCargo(ApiObserver apiObserver, String str, String str2, String str3, String str4, String str5, String str6, Integer num, Integer num2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTransports(str, str2, str3, str4, str5, str6, num, num2).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Calls getUnreadCount with no parameters.
     */
    public void loadAllPendingOrders(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getUnreadCount().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Needs a logged-in user. getFleetTransports is called with the fixed "fleet" and "", then
     * str, then the user's id, tenant, role id and phone, then the two paging values.
     */
    public void loadFleetList(CallbackObserver callback, String str, Integer num, Integer num2) {
        if (MyApplication.userInfo != null) {
            String valueOf = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // Unlike loadUserFleet, the tenant text is sent as String.valueOf gives it, with no
            // ".0" removed.
            String valueOf2 = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            String valueOf3 = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            String phone = MyApplication.userInfo.getDatas().getPhone();
            this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
            this.service.getFleetTransports("fleet", "", str, valueOf, valueOf2, valueOf3, phone, num, num2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Passes str to getUseTotalTime.
     */
    public void loadByMember(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getUseTotalTime(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Forwards all nine caller values to getFleetTransports; loadFleetList fills the same slots
     * from the logged-in user.
     */
    void loadFleetShips(ApiObserver apiObserver, String str, String str2, String str3, String str4, String str5, String str6, String str7, Integer num, Integer num2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getFleetTransports(str, str2, str3, str4, str5, str6, str7, num, num2).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * getShipVersion always gets "android" and "0" ahead of the caller's str.
     */
    void checkAppVersion(ApiObserver apiObserver, String str) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipVersion("android", "0", str).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes str to getOrderFleetInfo.
     */
    public void loadDetailInfo(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getOrderFleetInfo(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes both strings to getVideoCalendarList.
     */
    public void loadMonthlyStats(CallbackObserver callback, String str, String str2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getVideoCalendarList(str, str2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * The first argument to getMyPalletStateCount is always 0, followed by the caller's seven
     * values in order.
     */
    public void loadRouteList(int i, int i2, int i3, String str, String str2, String str3, int i4, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getMyPalletStateCount(0, i, i2, i3, str, str2, str3, i4).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends the three strings under transportNumber, startTime and endTime to getVideoRecords; the
     * map has no other keys.
     */
    public void queryTransportByTime(CallbackObserver callback, String transportNumber, String startTime, String endTime) {
        String relevanceId = String.valueOf(MyApplication.relevanceId);
        Map<String, Object> params = new HashMap<>();
        params.put("transportNumber", transportNumber);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service.getVideoRecords(params).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Same argument shape as loadRouteList, with a leading 0, but it calls getMyPallets.
     */
    public void loadMyRoutes(int i, int i2, int i3, String str, String str2, String str3, int i4, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getMyPallets(0, i, i2, i3, str, str2, str3, i4).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str and i to getVipPrice.
     */
    public void loadCategoryItems(String str, int i, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getVipPrice(str, i).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Needs a logged-in user. getTransports gets the fixed "my", then str, then the user's id,
     * tenant, role id and phone, then the paging values.
     */
    public void loadMyFleet(CallbackObserver callback, String str, Integer num, Integer num2) {
        if (MyApplication.userInfo != null) {
            String valueOf = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            String valueOf2 = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            String valueOf3 = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            String phone = MyApplication.userInfo.getDatas().getPhone();
            this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
            this.service.getTransports("my", str, valueOf, valueOf2, valueOf3, phone, num, num2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Passes str to getWayBillPicDetail.
     */
    public void loadDetail(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getWayBillPicDetail(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Forwards the eight strings and two Integers to getSingleTransport in the order received.
     */
    void loadTrackRecords(ApiObserver apiObserver, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Integer num, Integer num2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getSingleTransport(str, str2, str3, str4, str5, str6, str7, str8, num, num2).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends payOrderNum and tradeType to createWeChatUnifiedOrder.
     */
    public void payOrder(CallbackObserver callback, String payOrderNum) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderNum", payOrderNum);
        // tradeType is always the Integer 30, not a string.
        params.put("tradeType", 30);
        this.service.createWeChatUnifiedOrder(params)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Changes the caller's bean in place by setting its userId before sending; with no logged-in
     * user nothing is sent.
     */
    public void submitFindShip(CallbackObserver callback, AddFindShipBean bean) {
        if (MyApplication.userInfo != null) {
            // The user id's text form must parse as an int, otherwise Integer.parseInt throws
            // NumberFormatException before any request is made.
            bean.setUserId(Integer.parseInt(String.valueOf(MyApplication.userInfo.getDatas().getUserId()) == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getUserId())));
            this.service = ApiClient.getInstance().createService(ApiService.class);
            this.service.addFindShip(bean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Forwards all nine values to getNewShapeTransports.
     */
    void loadShipOrderList(ApiObserver apiObserver, String str, String str2, String str3, String str4, String str5, String str6, String str7, Integer num, Integer num2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getNewShapeTransports(str, str2, str3, str4, str5, str6, str7, num, num2).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Calls canViewMonitoring with no parameters.
     */
    void loadAllUnits(ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.canViewMonitoring().compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Needs a logged-in user. It builds the fleet map from the caller's name, tug id and barge
     * list plus the user's tenant and username, each replaced by "" when null, and sends it to
     * addFleet.
     */
    public void submitFleetInfo(CallbackObserver callback, String str, String str2, List<Map<String, Object>> list) {
        if (MyApplication.userInfo != null) {
            String valueOf = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            String valueOf2 = MyApplication.userInfo.getDatas().getUsername() != null ? String.valueOf(MyApplication.userInfo.getDatas().getUsername()) : "";
            Map hashMap = new HashMap();
            hashMap.put("fleetName", str);
            hashMap.put("tugId", str2);
            // The list is stored by reference, so changes the caller makes before the request is
            // serialized would be sent too.
            hashMap.put("bargeArray", list);
            hashMap.put("tenant", valueOf);
            hashMap.put("shipperName", valueOf2);
            this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
            this.service.addFleet(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * getPorts always gets "app"; loadAppConfigWithCallback makes the same call for an
     * ApiObserver.
     */
    public void loadAppConfig(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getPorts("app").compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str to logoutUser.
     */
    void loadDetailCallback(String str, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.logoutUser(str).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends the bean as it stands to addRoadOrder.
     */
    public void publishOrder(PublishOrderBean publishOrderBean, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.addRoadOrder(publishOrderBean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    void loadAppConfigWithCallback(ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getPorts("app").compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends the nested list bean to modifyShipper.
     */
    public void updateAuthInfo(CallbackObserver callback, UserAuthBean.DatasBean.ListBean listBean) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.modifyShipper(listBean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends the bean to addOpenRoadOrder; publishOpenOrderWithCallback is the ApiObserver twin.
     */
    public void publishOpenOrder(PublishOrderOpenBean publishOrderOpenBean, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.addOpenRoadOrder(publishOrderOpenBean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    void publishOpenOrderWithCallback(PublishOrderOpenBean publishOrderOpenBean, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.addOpenRoadOrder(publishOrderOpenBean).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Like loadAppConfig, but it calls getFilteredPorts("app").
     */
    public void loadAppSettings(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getFilteredPorts("app").compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Fills the caller's bean with the user's company name, username and tenant, then sends it to
     * modifyShipOrder; nothing is sent unless both userInfo and its data are non-null.
     */
    public void submitShipOrder(AddShipsOrderBean bean, CallbackObserver callback) {
        if (MyApplication.userInfo != null && MyApplication.userInfo.getDatas() != null) {
            bean.setShipperCompanyName(MyApplication.userInfo.getDatas().getCompanyName());
            bean.setShipperName(MyApplication.userInfo.getDatas().getUsername());
            // getTenant() must be non-null here, since toString is called on it directly; the
            // fleet methods above use "" instead.
            bean.setShipperTenant(MyApplication.userInfo.getDatas().getTenant().toString());
            // These two fixed values are what separate this call from submitShipOrderDraft, which
            // sets neither and calls addShipOrder.
            bean.setOperate("30");
            bean.setResubmit("1");
            this.service = ApiClient.getInstance().createService(ApiService.class);
            this.service.modifyShipOrder(bean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Same user fields as submitShipOrder, with no operate or resubmit values, sent to
     * addShipOrder.
     */
    public void submitShipOrderDraft(AddShipsOrderBean bean, CallbackObserver callback) {
        if (MyApplication.userInfo != null && MyApplication.userInfo.getDatas() != null) {
            bean.setShipperCompanyName(MyApplication.userInfo.getDatas().getCompanyName());
            bean.setShipperName(MyApplication.userInfo.getDatas().getUsername());
            bean.setShipperTenant(MyApplication.userInfo.getDatas().getTenant().toString());
            this.service = ApiClient.getInstance().createService(ApiService.class);
            this.service.addShipOrder(bean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    void loadAppSettingsWithCallback(ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getFilteredPorts("app").compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Truck version: it sets operate "30" but no resubmit value, then calls modifyTruckOrder.
     */
    public void submitTruckOrder(AddTrucksOrderBean bean, CallbackObserver callback) {
        if (MyApplication.userInfo != null && MyApplication.userInfo.getDatas() != null) {
            bean.setShipperCompanyName(MyApplication.userInfo.getDatas().getCompanyName());
            bean.setShipperName(MyApplication.userInfo.getDatas().getUsername());
            bean.setShipperTenant(MyApplication.userInfo.getDatas().getTenant().toString());
            bean.setOperate("30");
            this.service = ApiClient.getInstance().createService(ApiService.class);
            this.service.modifyTruckOrder(bean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Fills in only the user fields and calls addTruckOrder; the tenant must be non-null, as in
     * the other order submits.
     */
    public void submitTruckOrderDraft(AddTrucksOrderBean bean, CallbackObserver callback) {
        if (MyApplication.userInfo != null && MyApplication.userInfo.getDatas() != null) {
            bean.setShipperCompanyName(MyApplication.userInfo.getDatas().getCompanyName());
            bean.setShipperName(MyApplication.userInfo.getDatas().getUsername());
            bean.setShipperTenant(MyApplication.userInfo.getDatas().getTenant().toString());
            this.service = ApiClient.getInstance().createService(ApiService.class);
            this.service.addTruckOrder(bean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * getMyWaybills gets 0 first, then the caller's four values.
     */
    public void loadPagedByType(int i, String str, int i2, int i3, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getMyWaybills(0, i, str, i2, i3).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends originalOrderId as a string and check as an Integer to modifyOriginalAssign.
     */
    public void checkOriginalOrder(String originalOrderId, int check, CallbackObserver callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("originalOrderId", originalOrderId);
        params.put("check", check);
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service.modifyOriginalAssign(params).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * The caller's map is passed to modifyAdjustment as it is, with nothing added.
     */
    public void queryByMap(Map<String, String> params, CallbackObserver callback) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service.modifyAdjustment(params).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str to getOrderTakePublicDetail.
     */
    public void loadOrderInfo(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getOrderTakePublicDetail(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends the PayBean to pay as it stands.
     */
    public void payByBean(PayBean payBean, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.pay(payBean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Forwards the caller's map to applySettlement with no changes.
     */
    public void submitMapBody(@Body Map<String, String> map, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.applySettlement(map).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls getShipperOrderAmount with no parameters.
     */
    public void loadOrderList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipperOrderAmount().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Always passes a new empty list to markNoticesRead; the caller supplies no ids.
     */
    public void loadEmptyList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.markNoticesRead(new ArrayList<>()).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Forwards the caller's map to auditSettlement.
     */
    public void loadWithParams(Map<String, String> map, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.auditSettlement(map).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes both strings to getOrderDetail.
     */
    public void queryByTwoParams(String str, String str2, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getOrderDetail(str, str2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls refreshLedger with no parameters.
     */
    public void loadSettings(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.refreshLedger().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str to canPublish.
     */
    public void loadOrderById(String str, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.canPublish(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls getGetCashCode with no parameters.
     */
    public void loadCompanyList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getGetCashCode().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends {"id": id} to closeRoadOrder; loadRecordById sends the same shape to
     * completeRoadOrder.
     */
    public void loadIdRecord(String id, CallbackObserver callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.closeRoadOrder(map).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str to queryWeChatOrder.
     */
    public void loadSubscriptions(CallbackObserver callback, String str) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.queryWeChatOrder(str).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Builds a createShipOrder map with the Integer values productId and buyCounts; the request is
     * sent even with no logged-in user.
     */
    public void submitProductOrder(CallbackObserver callback, int productId, int buyCounts) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("buyCounts", buyCounts);

        // userId and username are added only when a user is logged in, so an anonymous request
        // carries just the two product keys.
        if (MyApplication.userInfo != null) {
            params.put("userId", String.valueOf(MyApplication.userInfo.getDatas().getUserId()) == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getUserId()));
            params.put("username", String.valueOf(MyApplication.userInfo.getDatas().getUsername()) != null ? String.valueOf(MyApplication.userInfo.getDatas().getUsername()) : "");
        }
        this.service.createShipOrder(params)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same {"id": id} map as loadIdRecord, but it goes to completeRoadOrder.
     */
    public void loadRecordById(String id, CallbackObserver callback) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        this.service.completeRoadOrder(map).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Note the mapping: str becomes goodsId, str2 userId and str3 userRole; the map is sent to
     * deleteRoadOrder.
     */
    void loadUserGoods(String str, String str2, String str3, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("userId", str2);
        hashMap.put("userRole", str3);
        hashMap.put("goodsId", str);
        this.service.deleteRoadOrder(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Calls getPayPhone with no parameters.
     */
    public void loadMyAccount(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getPayPhone().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends the page start and size as Integer values to getNotices.
     */
    public void loadPagedItems(CallbackObserver callback, int pageFrom, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageFrom", pageFrom);
        params.put("pageSize", pageSize);
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service.getNotices(params).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Unlike the string-id helpers, the id is stored as an Integer; the map is sent to
     * deleteFindShip.
     */
    public void loadByIdInt(CallbackObserver callback, int id) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        this.service.deleteFindShip(map).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes all four values to getPlayHistory.
     */
    public void loadMatchedList(String s, String s2, int i, int i2, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getPlayHistory(s, s2, i, i2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes both strings to getTakeOrderShips.
     */
    public void queryByPair(CallbackObserver callback, String s, String s2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTakeOrderShips(s, s2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends {"id": id} to deleteFleet.
     */
    public void loadItemById(CallbackObserver callback, String id) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        this.service.deleteFleet(map).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Calls getProductConfig with no parameters.
     */
    public void loadCompleted(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service
                .getProductConfig()
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * selectAllShipOwners always gets the string "3" ahead of the caller's s.
     */
    public void loadStatusThree(CallbackObserver callback, String s) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.selectAllShipOwners("3", s).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Edit counterpart of submitFleetInfo: the same map plus the caller's id under "id", sent to
     * modifyFleet; with no logged-in user nothing is sent.
     */
    public void submitFleetOrder(CallbackObserver callback, String str, String str2, String str3, List<Map<String, Object>> list) {
        if (MyApplication.userInfo != null) {
            String valueOf = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            String valueOf2 = MyApplication.userInfo.getDatas().getUsername() != null ? String.valueOf(MyApplication.userInfo.getDatas().getUsername()) : "";
            this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
            Map hashMap = new HashMap();
            hashMap.put("id", str);
            hashMap.put("fleetName", str2);
            hashMap.put("tugId", str3);
            hashMap.put("bargeArray", list);
            hashMap.put("tenant", valueOf);
            hashMap.put("shipperName", valueOf2);
            this.service.modifyFleet(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Forwards all nine values to getTransportsByKeyword.
     */
    public void loadTransportsByKeyword(ApiObserver apiObserver, String str, String str2, String str3, String str4, String str5, String str6, Integer num, int i, int i2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTransportsByKeyword(str, str2, str3, str4, str5, str6, num, i, i2).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends the multipart parts to uploadFiles as given; no part is built here.
     */
    public void uploadList(List<MultipartBody.Part> parts, ApiObserver apiObserver) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service.uploadFiles(parts).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends the bean to modifyTransport; postShipInfoV2 sends the same bean type to addTransport.
     */
    public void postShipInfo(CallbackObserver callback, PostShipInfoBean postShipInfoBean) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.modifyTransport(postShipInfoBean).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes str to getUserRole.
     */
    void loadByOrderNo(ApiObserver apiObserver, String str) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getUserRole(str).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends username and password to loginUserVariant; loginBySms uses loginUser instead.
     */
    void loginByPassword(String str, String str2, String str3, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("username", str);
        hashMap.put("password", str2);
        // verify is the string "false", not a Boolean.
        hashMap.put("verify", "false");
        // This loginPlatform literal is the same in all three login methods, so a change to it
        // must be made in each.
        hashMap.put("loginPlatform", "\u4e2d\u4ea4\u5929\u8fd0\u8d27\u4e3b\u7aef");
        this.service.loginUserVariant(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes all four values to getWalletLogs.
     */
    public void loadSearchPage(int i, int i2, String str, String str2, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getWalletLogs(i, i2, str, str2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes the four strings to getHomePageInfoByTransport.
     */
    void loadFormRecords(ApiObserver apiObserver, String str, String str2, String str3, String str4) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getHomePageInfoByTransport(str, str2, str3, str4).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends username and the sms code, with the shared loginPlatform literal, to loginUser.
     */
    void loginBySms(String str, String str2, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("username", str);
        hashMap.put("sms", str2);
        hashMap.put("loginPlatform", "\u4e2d\u4ea4\u5929\u8fd0\u8d27\u4e3b\u7aef");
        this.service.loginUser(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes the Integer id to getWalletLogById.
     */
    public void loadByInteger(Integer id, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getWalletLogById(id).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Needs a logged-in user. It sends the user's tenant ("" when null) with state and isNotBarge
     * to selectAllShips.
     */
    public void loadTenantData(CallbackObserver callback, String str, String str2, String str3) {
        if (MyApplication.userInfo != null) {
            String valueOf = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
            Map hashMap = new HashMap();
            hashMap.put("shipperTenant", valueOf);
            hashMap.put("state", str2);
            hashMap.put("isNotBarge", str3);
            // "0601" asks for center ships instead of a transport code
            if (str.equals("0601")) {
                hashMap.put("centerShip", Boolean.valueOf(true));
            } else {
                hashMap.put("transportCode", str);
            }
            this.service.selectAllShips(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
        }
    }

    /**
     * Builds a nested registration map for addShipMaster. str6 is sent both as papersPhoto and as
     * the url of identityCardPhotoBack, and str7 both as nationalEmblemPhoto and as the url of
     * identityCardPhotoFront.
     */
    void registerUser(String str, String str2, String str3, String str4, String str5, String str6, String str7, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("url", str6);
        // Each photo entry is a two-key map of url and a fixed name literal.
        hashMap.put("name", "\u4eba\u50cf\u9762");
        Map hashMap2 = new HashMap();
        hashMap2.put("url", str7);
        hashMap2.put("name", "\u56fd\u5fbd\u9762");
        Map hashMap3 = new HashMap();
        hashMap3.put("username", str);
        hashMap3.put("phone", str2);
        hashMap3.put("password", str3);
        hashMap3.put("papersPhoto", str6);
        hashMap3.put("nationalEmblemPhoto", str7);
        hashMap3.put("email", str4);
        hashMap3.put("code", str5);
        // registType is always the string "1".
        hashMap3.put("registType", "1");
        hashMap3.put("identityCardPhotoBack", hashMap);
        hashMap3.put("identityCardPhotoFront", hashMap2);
        this.service.addShipMaster(hashMap3).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Calls getBankTypes with no parameters.
     */
    public void loadStatusList(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getBankTypes().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Passes both strings to getSettlementById.
     */
    public void loadPairData(String str, String str2, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getSettlementById(str, str2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Builds a RequestRegisterCargoBean for registerShipper. str10 is the front card photo url,
     * str9 the back one and str11 the business licence url, while str12 to str15 set the two
     * formulas, the type and the state. registType and registryPlatform are always "1".
     */
    void registerCargo(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, ApiObserver apiObserver) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        RequestRegisterCargoBean.IdentityCardPhotoFrontBean identityCardPhotoFrontBean = new RequestRegisterCargoBean.IdentityCardPhotoFrontBean();
        identityCardPhotoFrontBean.setName("国徽面");
        identityCardPhotoFrontBean.setUrl(str10);
        RequestRegisterCargoBean.IdentityCardPhotoBackBean identityCardPhotoBackBean = new RequestRegisterCargoBean.IdentityCardPhotoBackBean();
        identityCardPhotoBackBean.setName("人像面");
        identityCardPhotoBackBean.setUrl(str9);
        RequestRegisterCargoBean requestRegisterCargoBean = new RequestRegisterCargoBean();
        requestRegisterCargoBean.setMemberName(str);
        // When StringUtils.isEmpty(str2) holds, the credit number is set to null rather than to str2 as given.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(str2)) {
            requestRegisterCargoBean.setUnifiedSocietyCreditNumber(null);
        } else {
            requestRegisterCargoBean.setUnifiedSocietyCreditNumber(str2);
        }
        requestRegisterCargoBean.setLegalPerson(str3);
        requestRegisterCargoBean.setApplicantUserName(str4);
        requestRegisterCargoBean.setApplicantUserPhone(str5);
        requestRegisterCargoBean.setPassword(str6);
        requestRegisterCargoBean.setIdentityCardNum(str7);
        requestRegisterCargoBean.setCode(str8);
        requestRegisterCargoBean.setRegistType("1");
        requestRegisterCargoBean.setIdentityCardPhotoBack(identityCardPhotoBackBean);
        requestRegisterCargoBean.setIdentityCardPhotoFront(identityCardPhotoFrontBean);
        requestRegisterCargoBean.setType(str14);
        requestRegisterCargoBean.setRegistryPlatform("1");
        requestRegisterCargoBean.setSettlementFormula(str12);
        requestRegisterCargoBean.setDownstreamPriceSettlementFormula(str13);
        requestRegisterCargoBean.setState(str15);
        // "1".equals(str14) is false for null, so a null type adds no licence photo and does not
        // throw.
        if ("1".equals(str14)) {
            RequestRegisterCargoBean.IdentityCardPhotoBackBean businessLicensePhoto = new RequestRegisterCargoBean.IdentityCardPhotoBackBean();
            // The licence entry reuses the back photo bean type, and its name gets the current
            // epoch milliseconds appended: at 1234 ms it is the literal followed by 1234.
            businessLicensePhoto.setName("营业执照-" + System.currentTimeMillis());
            businessLicensePhoto.setUrl(str11);
            requestRegisterCargoBean.setBusinessLicensePhoto(businessLicensePhoto);
        }
        this.service.registerShipper(requestRegisterCargoBean).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes all five values to getWalletLog.
     */
    public void loadWalletLog(String s, String s2, String s3, int i, int i2, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getWalletLog(s, s2, s3, i, i2).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Forwards all eleven values to getSettlements in the order received.
     */
    public void loadSettlements(int i, int i2, int i3, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getSettlements(i, i2, i3, str, str2, str3, str4, str5, str6, str7, str8).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * Sends {"type": "sms", "phone": str} to sendSmsCode.
     */
    void sendSmsCode(ApiObserver apiObserver, String str) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("type", "sms");
        hashMap.put("phone", str);
        this.service.sendSmsCode(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes all six values to getCalendarDateInfo.
     */
    void loadFleetShipPage(ApiObserver apiObserver, String str, Integer num, int i, int i2, int i3, int i4) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getCalendarDateInfo(str, num, i, i2, i3, i4).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes the long id and three strings to getHomePageInfoById.
     */
    void loadOrderByIdAndName(ApiObserver apiObserver, long j, String str, String str2, String str3) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service.getHomePageInfoById(j, str, str2, str3).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * The long id is sent as a string; the new password goes under the key "newpwd", and the map
     * is sent to updateUser.
     */
    void changePassword(long j, String str, String str2, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("id", String.valueOf(j));
        hashMap.put("oldPassword", str);
        hashMap.put("newpwd", str2);
        this.service.updateUser(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes str and i to getPrintScreenCalendarList.
     */
    void loadWithInt(ApiObserver apiObserver, String str, int i) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getPrintScreenCalendarList(str, i).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes the long id to getShipStatusById; loadByLongIdWithCallback is the ApiObserver twin.
     */
    public void loadByLongId(CallbackObserver callback, long id) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipStatusById(id)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sends the bean to addTransport; postShipInfo uses modifyTransport for the same bean type.
     */
    public void postShipInfoV2(CallbackObserver callback, PostShipInfoBean postShipInfoBean) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service
                .addTransport(postShipInfoBean)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Calls getCarCategories with no parameters.
     */
    public void loadReferences(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getCarCategories().compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    void loadByLongIdWithCallback(ApiObserver apiObserver, long j) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipStatusById(j).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Sends the fixed "wechat" marker and the unionid to loginUserVariant, the same endpoint as
     * the password login.
     */
    void loginByWechat(String str, ApiObserver apiObserver) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("wechat", "wechat");
        hashMap.put("unionid", str);
        hashMap.put("loginPlatform", "\u4e2d\u4ea4\u5929\u8fd0\u8d27\u4e3b\u7aef");
        this.service.loginUserVariant(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Calls getCarLengths with no parameters.
     */
    public void loadRecentItems(CallbackObserver callback) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this
                .service
                .getCarLengths()
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same argument shape as loadOrderByIdAndName, but it calls getHomePageInfoTwo.
     */
    void loadByLongFields(ApiObserver apiObserver, long j, String str, String str2, String str3) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getHomePageInfoTwo(j, str, str2, str3).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Picks the endpoint from str3. When the project's StringUtils.isEmpty holds for it, or it is
     * "0", getCarriageHistory is called without a goods type. Otherwise str3 is passed to
     * getCarriageHistoryByGoodsType, so "5" selects the second call.
     */
    void loadFilteredList(ApiObserver apiObserver, int i, int i2, String str, String str2, String str3, String str4) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        if (StringUtils.isEmpty(str3) || str3.equals("0")) {
            this.service.getCarriageHistory(i, i2, str, str2, str4).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
        } else {
            this.service.getCarriageHistoryByGoodsType(i, i2, str, str2, str3, str4).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
        }
    }

    /**
     * Always asks for page 1, size 999 and contractType 1; the caller supplies no filters.
     */
    public void loadContracts(CallbackObserver callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageFrom", 1);
        params.put("pageSize", 999);
        params.put("contractType", 1);
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service
                .getContract(params)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Forwards all ten values to getTransportsByFleetName.
     */
    void loadRegisterInfo(ApiObserver apiObserver, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Integer num, Integer num2) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getTransportsByFleetName(str, str2, str3, str4, str5, str6, str7, str8, num, num2).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * Passes the five strings to getCarriageHistoryInfo.
     */
    void loadJoinInfo(ApiObserver apiObserver, String str, String str2, String str3, String str4, String str5) {
        this.service = (ApiService) ApiClient.getInstance().createService(ApiService.class);
        this.service.getCarriageHistoryInfo(str, str2, str3, str4, str5).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }

    /**
     * The logged-in user's id is sent only when z is true; with z false or no user, userId is "".
     * The request is sent in every case.
     */
    public void loadByUserAndRole(CallbackObserver callback, String str, String str2, String str3, int i, int i2, boolean z) {
        String userId;
        if (MyApplication.userInfo == null || !z) {
            userId = "";
        } else if (String.valueOf(MyApplication.userInfo.getDatas().getUserId()) != null) {
            userId = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
        } else {
            userId = "";
        }
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service
                .getFindShips(str, str2, str3, userId, i, i2)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Passes the int id to getShipDetail.
     */
    public void loadByInt(CallbackObserver callback, int id) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        this.service.getShipDetail(id).compose(SchedulerTransformer.applySchedulers()).subscribe(callback);
    }

    /**
     * The int transport id is sent as a string, so 7 becomes "7"; the other five strings go under
     * beSharedPhone, transportNumber, userId, phone and tenant, and the map is sent to addShared.
     */
    void shareTransport(String str, int i, String str2, String str3, String str4, String str5, ApiObserver apiObserver) {
        this.service = ApiClient.getInstance().createService(ApiService.class);
        Map hashMap = new HashMap();
        hashMap.put("beSharedPhone", str);
        hashMap.put("transportId", String.valueOf(i));
        hashMap.put("transportNumber", str2);
        hashMap.put("userId", str3);
        hashMap.put("phone", str4);
        hashMap.put("tenant", str5);
        this.service.addShared(hashMap).compose(SchedulerTransformer.applySchedulers()).subscribe(apiObserver);
    }
}
