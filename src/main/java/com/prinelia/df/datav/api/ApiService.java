/*
 * Declares the app's whole HTTP contract as one Retrofit service interface: each method maps to a
 * backend path under the iot, portal, settle, tp-share, tp-ship or tp-truck prefixes, and most
 * paths end in the same version segment. Arguments travel as query parameters, a query map, a
 * JSON-style request body or multipart parts, and every result comes back as an RxJava Observable
 * of a response bean, an HttpResultBean wrapper or a raw map. The interface holds no state and
 * enforces no call order. Several methods share one path and differ only in the parameters sent
 * and the type the reply is parsed into, so those overloads must be kept in step with each other.
 */
package com.prinelia.df.datav.api;

import com.prinelia.df.datav.model.entity.AccountRecordBean;
import com.prinelia.df.datav.model.entity.AddFindShipBean;
import com.prinelia.df.datav.model.entity.AddShipsOrderBean;
import com.prinelia.df.datav.model.entity.AddTrucksOrderBean;
import com.prinelia.df.datav.model.entity.BankTypeBean;
import com.prinelia.df.datav.model.entity.BannerData;
import com.prinelia.df.datav.model.entity.BillBean;
import com.prinelia.df.datav.model.entity.BooleanInfoBean;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.model.entity.CalendarListBean;
import com.prinelia.df.datav.model.entity.CarCategoryData;
import com.prinelia.df.datav.model.entity.CarLengthData;
import com.prinelia.df.datav.model.entity.CarNowPositionBean;
import com.prinelia.df.datav.model.entity.ContractData;
import com.prinelia.df.datav.model.entity.FileBean;
import com.prinelia.df.datav.model.entity.FindShipBean;
import com.prinelia.df.datav.model.entity.FleetInfoBean;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HistoryBean;
import com.prinelia.df.datav.model.entity.HistoryInfoBean;
import com.prinelia.df.datav.model.entity.HomeBillingData;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HomePageInfoTwoBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.HuoPanOrderListBean;
import com.prinelia.df.datav.model.entity.IndexBean;
import com.prinelia.df.datav.model.entity.IntegerInfoBean;
import com.prinelia.df.datav.model.entity.InvitationCodeBean;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.LoginBean;
import com.prinelia.df.datav.model.entity.MessageBean;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.entity.MyNewShapeInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.entity.MyTakeOrderShipBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.OrdersDetailBean;
import com.prinelia.df.datav.model.entity.PayBean;
import com.prinelia.df.datav.model.entity.PlayHistoryBean;
import com.prinelia.df.datav.model.entity.PostShipInfoBean;
import com.prinelia.df.datav.model.entity.ProductConfigBean;
import com.prinelia.df.datav.model.entity.PublishOrderBean;
import com.prinelia.df.datav.model.entity.PublishOrderOpenBean;
import com.prinelia.df.datav.model.entity.RegisShipInfoBean;
import com.prinelia.df.datav.model.entity.RegisterCargoBean;
import com.prinelia.df.datav.model.entity.RequestRegisterCargoBean;
import com.prinelia.df.datav.model.entity.SelectShipBean;
import com.prinelia.df.datav.model.entity.SelectShipOwnerBean;
import com.prinelia.df.datav.model.entity.SelectShipXBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.model.entity.ShipDetailInfoBean;
import com.prinelia.df.datav.model.entity.ShipRegistryBean;
import com.prinelia.df.datav.model.entity.ShipTypeBean;
import com.prinelia.df.datav.model.entity.ShipperOrderAmountData;
import com.prinelia.df.datav.model.entity.ShipperShipsOrderDetailBean;
import com.prinelia.df.datav.model.entity.ShipperShipsOrderListBean;
import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.ShippingLocBean;
import com.prinelia.df.datav.model.entity.SmsCodeBean;
import com.prinelia.df.datav.model.entity.StationBean;
import com.prinelia.df.datav.model.entity.Status4InfoBean;
import com.prinelia.df.datav.model.entity.Status5InfoBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.TakeOrderInfoBean;
import com.prinelia.df.datav.model.entity.UseTotalTimeBean;
import com.prinelia.df.datav.model.entity.UserAuthBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.model.entity.VideoRecordBean;
import com.prinelia.df.datav.model.entity.VipPriceBean;
import com.prinelia.df.datav.model.entity.WaitForReviewBean;
import com.prinelia.df.datav.model.entity.WalletBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillDetailBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.model.util.pay.bean.CheckBean;
import com.prinelia.df.datav.model.util.pay.bean.PayInfoBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations, resolving each relative
 * path against the base URL of the Retrofit instance that creates it. An RxJava call adapter must
 * be registered on that instance, because otherwise Retrofit rejects the Observable return types.
 * A boxed Integer or String query argument that is null is left out of the URL. A primitive int,
 * long or boolean is always sent, so passing 0 or false still adds the parameter. For example,
 * pageSize=null drops pageSize entirely, while an int transportId of 0 sends transportId=0.
 */
public interface ApiService {
    /**
     * 热门海船和子船
     *
     * @return
     */
    @GET("iot/transport/get/v4_6_0")
    Observable<MyShapeInfoBean> getTransportsByKeyword(@Query("getType") String getType, @Query("keyword") String keyword,
                                              @Query("userId") String userId, @Query("tenant") String tenant,
                                              @Query("userRole") String userRole, @Query("phone") String phone,
                                              @Query("pageSize") Integer pageSize, @Query("pageFrom") Integer pageFrom,
                                              @Query("state") Integer state);

    /**
     * 按关键字查询船舶（不带状态）
     *
     * @return
     */
    @GET("iot/transport/get/v4_6_0")
    Observable<MyShapeInfoBean> getTransports(@Query("getType") String getType, @Query("keyword") String keyword,
                                     @Query("userId") String userId, @Query("tenant") String tenant,
                                     @Query("userRole") String userRole, @Query("phone") String phone,
                                     @Query("pageSize") Integer pageSize, @Query("pageFrom") Integer pageFrom);

    /**
     * 查询船是否已被他人选中
     * @return
     */
    @GET("iot/transport/getTakeOrderShip/v4_6_0")
    Observable<MyTakeOrderShipBean> getTakeOrderShipByFleet(@Query("tenant") String tenant,
                                                 @Query("searchFleet") boolean searchFleet, @Query("searchSingle") boolean searchSingle,
                                                 @Query("fleetCode") String fleetCode, @Query("isVerified") String isVerified);

    /**
     * Uses the same transport/get path as getTransports and getFleetTransports, but also sends an
     * id and parses the reply as MyNewShapeInfoBean. The server's reply shape therefore has to
     * match that bean for this caller. Changing the path here would split it from its sibling
     * queries.
     */
    @GET("iot/transport/get/v4_6_0")
    Observable<MyNewShapeInfoBean> getNewShapeTransports(@Query("getType") String getType, @Query("id") String id,
                                         @Query("keyword") String keyword, @Query("userId") String userId,
                                         @Query("tenant") String tenant, @Query("userRole") String userRole,
                                         @Query("phone") String phone, @Query("pageSize") Integer pageSize,
                                         @Query("pageFrom") Integer pageFrom);

    /**
     * Unlike the keyword lookups, this method calls the getSingle path. It can narrow the lookup
     * by id, transportNumber and fleetName together. Each of these is a String, and any of them
     * left null is simply not sent, so a caller can match on whichever identifiers it has.
     */
    @GET("iot/transport/getSingle/v4_6_0")
    Observable<MyShapeInfoBean> getSingleTransport(@Query("getType") String getType, @Query("id") String id,
                                          @Query("transportNumber") String transportNumber, @Query("fleetName") String fleetName,
                                          @Query("userId") String userId, @Query("tenant") String tenant,
                                          @Query("userRole") String userRole, @Query("phone") String phone,
                                          @Query("pageSize") Integer pageSize, @Query("pageFrom") Integer pageFrom);

    /**
     * 船队名或子船名搜索的货主查询
     *
     * @return
     */
    @GET("iot/transport/get/v4_6_0")
    Observable<MyShapeInfoBean> getTransportsByFleetName(@Query("getType") String getType, @Query("id") String id,
                                                @Query("keyword") String keyword, @Query("fleetName") String fleetName,
                                                @Query("userId") String userId, @Query("tenant") String tenant,
                                                @Query("userRole") String userRole, @Query("phone") String phone,
                                                @Query("pageSize") Integer pageSize, @Query("pageFrom") Integer pageFrom);


    /**
     * 选配货主的船队搜索
     *
     * @return
     */
    @GET("iot/transport/get/v4_6_0")
    Observable<MyFleetInfoBean> getFleetTransports(@Query("getType") String getType, @Query("id") String id,
                                          @Query("keyword") String keyword, @Query("userId") String userId,
                                          @Query("tenant") String tenant, @Query("userRole") String userRole,
                                          @Query("phone") String phone, @Query("pageSize") Integer pageSize,
                                          @Query("pageFrom") Integer pageFrom);

    /**
     * 添加船舶
     *
     * @param postShipInfoBean
     * @return
     */
    @POST("iot/transport/add/v4_6_0")
    Observable<RegisShipInfoBean> addTransport(@Body PostShipInfoBean postShipInfoBean);

    /**
     * 修改船舶
     *
     * @param postShipInfoBean
     * @return
     */
    @POST("iot/transport/mod/v4_6_0")
    Observable<RegisShipInfoBean> modifyTransport(@Body PostShipInfoBean postShipInfoBean);

    /**
     * 用户登录
     *
     * @param map
     * @return
     */
    @POST("portal/user/login/v4_6_0")
    Observable<LoginBean> loginUser(@Body Map<String, String> map);
    /**
     * Same path, body type and response type as loginUser. The two methods differ only in name, so
     * a change to the login endpoint or its reply bean must be made in both places.
     */
    @POST("portal/user/login/v4_6_0")
    Observable<LoginBean> loginUserVariant(@Body Map<String, String> map);
    /**
     * 获取用户角色
     * @param phone
     * @return
     */
    @GET("portal/user/role/v4_6_0")
    Observable<HttpResultBean> getUserRole(@Query("phone") String phone);

    /**
     * 获取船队信息
     *
     * @param id
     * @return
     */
    @GET("iot/transport/homePageInfo/v4_6_0")
    Observable<HomePageInfoTwoBean> getHomePageInfoTwo(@Query("id") long id, @Query("tenant") String tenant, @Query("userRole") String userRole, @Query("phone") String phone);

    /**
     * Sends exactly the same four parameters to the same homePageInfo path as getHomePageInfoTwo,
     * but parses the reply as HomePageInfoBean. The id is a primitive long, so it is always sent.
     * The no-argument and transportNumber-based variants below hit this path too and rely on the
     * server accepting the missing parameters.
     */
    @GET("iot/transport/homePageInfo/v4_6_0")
    Observable<HomePageInfoBean> getHomePageInfoById(@Query("id") long id, @Query("tenant") String tenant, @Query("userRole") String userRole, @Query("phone") String phone);

    /**
     * 获取剩余count信息
     *
     * @return
     */
    @GET("iot/transport/homePageInfo/v4_6_0")
    Observable<HomePageInfoBean> getHomePageInfo();


    /**
     * 获取剩余count信息
     *
     * @return
     */
    @GET("iot/transport/homePageInfo/v4_6_0")
    Observable<HomePageInfoBean> getHomePageInfoByTransport(@Query("transportNumber") String transportNumber, @Query("phone") String phone,
                                                   @Query("tenant") String tenant, @Query("userRole") String userRole);


    /**
     * 获取船详情
     *
     * @param id
     * @return
     */
    @GET("iot/transport/get/v4_6_0")
    Observable<ShipDetailInfoBean> getShipDetail(@Query("id") Integer id);


    /**
     * 货主注册认证
     *
     * @return
     */
    @POST("portal/shipper/add/v4_6_0")
    Observable<RegisterCargoBean> registerShipper(@Body RequestRegisterCargoBean body);

    /**
     * The request body is a type nested inside UserAuthBean, which is the response type of
     * getShipperInfo. Changes to that nested bean therefore alter both what is read and what is
     * posted here. The reply is parsed as StringInfoBean, not RegisterCargoBean as for
     * registerShipper.
     */
    @POST("portal/shipper/mod/v4_6_0")
    Observable<StringInfoBean> modifyShipper(@Body UserAuthBean.DatasBean.ListBean body);

    /**
     * 根据id查询船舶信息
     *
     * @param id
     * @return
     */
    @GET("iot/transport/getShipInfoById/v4_6_0")
    Observable<Status4InfoBean> getShipStatusById(@Query("id") long id);

    /**
     * 获取用户消息
     *
     * @param params
     * @return
     */
    @GET("iot/notice/get/v4_6_0")
    Observable<MessageBean> getNotices(@QueryMap Map<String, Object> params);

    /**
     * 标记用户消息已读
     *
     * @param ids
     * @return
     */
    @POST("iot/notice/read/v4_6_0")
    Observable<Map<String, Object>> markNoticesRead(@Body List<Integer> ids);

    /**
     * 获取视频回看记录
     *
     * @param params
     * @return
     */
    @GET("iot/video/record/v4_6_0")
    Observable<VideoRecordBean> getVideoRecords(@QueryMap Map<String, Object> params);

    /**
     * Screenshot calendar for one transport. transportId is a primitive int, so it is always sent,
     * and a default of 0 still reaches the server as transportId=0. The date is passed through as
     * a String, so its format is whatever the caller builds.
     */
    @GET("iot/printscreen/getCalendarList/v4_6_0")
    Observable<CalendarListBean> getPrintScreenCalendarList(@Query("date") String date, @Query("transportId") int transportId);

    /**
     * Same CalendarListBean reply as the screenshot calendar, but keyed by a String cameraNo under
     * the video path. A null cameraNo is omitted from the URL rather than sent empty.
     */
    @GET("iot/video/getCalendarList/v4_6_0")
    Observable<CalendarListBean> getVideoCalendarList(@Query("date") String date, @Query("cameraNo") String cameraNo);

    /**
     * Mixes optional boxed parameters (type, groupId, pageSize, pageFrom) with a required
     * primitive transportId. For example, passing type=null and pageSize=20 sends pageSize and
     * transportId but not type.
     */
    @GET("iot/printscreen/getCalendarDateInfo/v4_6_0")
    Observable<CalendarDateInfoBean> getCalendarDateInfo(@Query("date") String date, @Query("type") Integer type, @Query("groupId") Integer groupId,
                                                @Query("pageSize") Integer pageSize, @Query("pageFrom") Integer pageFrom, @Query("transportId") int transportId);

    /**
     * The argument order here is pageFrom then pageSize, the reverse of most other paged methods
     * in this interface. Because both are int, swapping the values at a call site compiles without
     * error and silently changes the request.
     */
    @GET("iot/iotStreamBilling/get/v4_6_0")
    Observable<PlayHistoryBean> getPlayHistory(@Query("userId") String userId, @Query("date") String date, @Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize);

    /**
     * 退出登录
     *
     * @param id
     * @return
     */
    @GET("portal/user/logout/v4_6_0")
    Observable<HttpResultBean> logoutUser(@Query("userId") String id);

    /**
     * 发送短信验证码
     *
     * @param template
     * @return
     */
    @POST("portal/user/code/v4_6_0")
    Observable<SmsCodeBean> sendSmsCode(@Body Map<String, String> template);

    /**
     * 解绑微信
     *
     * @param userId
     * @return
     */
    @GET("portal/user/wxUnbind/v4_6_0")
    Observable<HttpResultBean> unbindWeChat(@Query("userId") String userId);

    /**
     * 更换手机号
     *
     * @param template
     * @return
     */
    @POST("portal/user/update/v4_6_0")
    Observable<HttpResultBean> updateUser(@Body Map<String, String> template);

    /**
     * 关联手机号,绑定微信
     *
     * @param userId
     * @param userPhone
     * @param userPassword
     * @param code
     * @return
     */
    @GET("portal/user/wxBind/v4_6_0")
    Observable<HttpResultBean> bindWeChat(@Query("unionid") String unionid, @Query("userId") String userId, @Query("userPhone") String userPhone, @Query("password") String userPassword, @Query("code") String code);

    /**
     * 获取用户信息
     *
     * @param userId
     * @return
     */
    @GET("portal/user/getGZUserInfo/v4_6_0")
    Observable<UserInfoBean> getUserInfo(@Query("userId") String userId);

    /**
     * 获取使用总时间
     *
     * @param phone
     * @return
     */
    @GET("iot/roadOrder/getUseTotalTime/v4_6_0")
    Observable<UseTotalTimeBean> getUseTotalTime(@Query("takeId") String phone);

    /**
     * 获取船列表
     *
     * @param template
     * @return
     */
    @GET("iot/transport/selectAll/v4_6_0")
    Observable<SelectShipBean> selectAllShips(@QueryMap Map<String, Object> template);

    /**
     * 是否可以查看监控
     *
     * @return
     */
    @GET("iot/roadOrder/canViewMonitoring/v4_6_0")
    Observable<BooleanInfoBean> canViewMonitoring();


    /**
     * 船东列表
     *
     * @return
     */
    @GET("portal/shipowner/selectAll/v4_6_0")
    Observable<SelectShipOwnerBean> selectAllShipOwners(@Query("state") String state, @Query("keyword") String keyword);

    /**
     * 查询是否可发布
     *
     * @param tonnage
     * @return
     */
    @GET("iot/roadOrder/canPublish/v4_6_0")
    Observable<StringInfoBean> canPublish(@Query("tonnage") String tonnage);

    /**
     * 更新运单状态
     *
     * @param string
     * @return
     */
    @POST("iot/roadOrder/updateStatus/v4_6_0")
    Observable<StringInfoBean> updateRoadOrderStatus(@Body Map<String, String> string);

    /**
     * 关闭运单
     *
     * @param string
     * @return
     */
    @POST("iot/roadOrder/close/v4_6_0")
    Observable<StringInfoBean> closeRoadOrder(@Body Map<String, Object> string);

    /**
     * Shares the roadOrder/add path with addOpenRoadOrder. Which bean is serialized as the body,
     * PublishOrderBean here or PublishOrderOpenBean there, decides what the server receives. The
     * body is encoded by the converter configured on the Retrofit instance.
     */
    @POST("iot/roadOrder/add/v4_6_0")
    Observable<StringInfoBean> addRoadOrder(@Body PublishOrderBean allOrderInfoBean);

    /**
     * Map values are Objects, so each one is serialized by the body converter according to its
     * runtime type. The caller must put in the exact keys the endpoint expects, because the
     * compiler checks none of them.
     */
    @POST("iot/roadOrder/takeOrder/v4_6_0")
    Observable<StringInfoBean> takeRoadOrder(@Body Map<String, Object> params);

    /**
     * Unlike takeRoadOrder, the body map is String-to-String, so numeric identifiers must be
     * converted to text before they are put in.
     */
    @POST("iot/roadOrder/del/v4_6_0")
    Observable<StringInfoBean> deleteRoadOrder(@Body Map<String, String> params);

    /**
     * Takes an Object-valued body map like takeRoadOrder. The state value's type and key name are
     * fixed only by what callers insert.
     */
    @POST("iot/roadOrder/updateTakeOrderState/v4_6_0")
    Observable<StringInfoBean> updateTakeOrderState(@Body Map<String, Object> params);

    /**
     * Everything except userId and userRole is a primitive int, so id, pageFrom and pageSize
     * always appear in the query. A null userId or userRole is dropped.
     */
    @GET("iot/roadOrder/get/v4_6_0")
    Observable<HuoPanDetailBean> getRoadOrderDetail(@Query("id") int id, @Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize, @Query("userId") String userId, @Query("userRole") String userRole);

    /**
     * A POST with a String map body. The reply is parsed directly into CarNowPositionBean, with no
     * HttpResultBean wrapper.
     */
    @POST("iot/zy/current/v4_6_0")
    Observable<CarNowPositionBean> getCurrentPosition(@Body Map<String, String> bean);


    /**
     * Same Object-valued body style as the other roadOrder state changes. The reply comes back as
     * StringInfoBean.
     */
    @POST("iot/roadOrder/complete/v4_6_0")
    Observable<StringInfoBean> completeRoadOrder(@Body Map<String, Object> params);

    /**
     * Posts to the same add path as addRoadOrder but serializes PublishOrderOpenBean instead. Keep
     * the two in step if that path changes.
     */
    @POST("iot/roadOrder/add/v4_6_0")
    Observable<StringInfoBean> addOpenRoadOrder(@Body PublishOrderOpenBean allOrderInfoBean);

    /**
     * The second argument is sent as the isEncryption query parameter, whatever its Java name. The
     * server sees only isEncryption, so callers must pass the value that flag expects.
     */
    @GET("iot/roadOrder/orderDetail/v4_6_0")
    Observable<OrdersDetailBean> getOrderDetail(@Query("orderId") String id, @Query("isEncryption") String phone);

    /**
     * All three arguments are optional Strings and are omitted when null. The reply is parsed as
     * VersionBean.
     */
    @GET("portal//shipVersion/get/v4_6_0")
    Observable<VersionBean> getShipVersion(@Query("flag") String flag, @Query("productName") String productName, @Query("currentVersion") String currentVersion);

    /**
     * Returns the raw JSON object as a Map, so callers read result fields by key instead of
     * through a bean. The same holds for the modify and add calls below.
     */
    @POST("iot/fleet/del/v4_6_0")
    Observable<Map<String, Object>> deleteFleet(@Body Map<String, Object> params);

    /**
     * Same Object map body and raw Map reply as deleteFleet and addFleet. Any change to field
     * names must be mirrored in the callers that build and read these maps.
     */
    @POST("iot/fleet/mod/v4_6_0")
    Observable<Map<String, Object>> modifyFleet(@Body Map<String, Object> params);

    /**
     * The body map's keys become the new fleet's fields. The reply is an untyped Map.
     */
    @POST("iot/fleet/add/v4_6_0")
    Observable<Map<String, Object>> addFleet(@Body Map<String, Object> params);

    /**
     * platform, state, pageFrom and pageSize are ints and are always sent. orderId is a String and
     * is included only when non-null.
     */
    @GET("iot/roadOrder/myWaybill/v4_6_0")
    Observable<HuoPanOrderListBean> getMyWaybills(@Query("platform") int platform, @Query("state") int state, @Query("orderId") String orderId, @Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize);

    /**
     * Takes the same eight parameters, in the same order, as getMyPalletStateCount. Callers can
     * reuse one set of filter values for the list and its counts. isAssign is an int, so it is
     * always sent, even when 0.
     */
    @GET("iot/roadOrder/myPallet/v4_6_0")
    Observable<GoodsBean> getMyPallets(@Query("platform") int platform, @Query("state") int state, @Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize, @Query("fromAreaCode") String fromAreaCode, @Query("toAreaCode") String toAreaCode, @Query("goodsTypeIds") String goodsTypeIds, @Query("isAssign") int isAssign);

    /**
     * Mirrors getMyPallets parameter for parameter but calls the state-count path and parses
     * GoodsCountBean. If a filter is added to one, add it to the other, or the counts and the list
     * will disagree.
     */
    @GET("iot/roadOrder/myPalletStateCount/v4_6_0")
    Observable<GoodsCountBean> getMyPalletStateCount(@Query("platform") int platform, @Query("state") int state, @Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize, @Query("fromAreaCode") String fromAreaCode, @Query("toAreaCode") String toAreaCode, @Query("goodsTypeIds") String goodsTypeIds, @Query("isAssign") int isAssign);

    /**
     * Public hall listing with the same area, goods-type and isAssign filters as getMyPallets, but
     * without platform or state. The result uses the same GoodsBean type.
     */
    @GET("iot/roadOrder/palletHall/v4_6_0")
    Observable<GoodsBean> getPalletHall(@Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize, @Query("fromAreaCode") String fromAreaCode, @Query("toAreaCode") String toAreaCode, @Query("goodsTypeIds") String goodsTypeIds, @Query("isAssign") int isAssign);

    /**
     * A single required int platform. The reply is parsed as IndexBean.
     */
    @GET("iot/roadOrder/getHomePage/v4_6_0")
    Observable<IndexBean> getRoadOrderHomePage(@Query("platform") int platform);

    /**
     * Takes no parameters, so the server must determine the user from something other than the
     * query. The count comes back in IntegerInfoBean.
     */
    @GET("iot/notice/unreadCount/v4_6_0")
    Observable<IntegerInfoBean> getUnreadCount();

    /**
     * Posts a String map body. The reply is parsed as a raw HttpResultBean with no type argument,
     * so its payload is untyped.
     */
    @POST("iot/shared/add/v4_6_0")
    Observable<HttpResultBean> addShared(@Body Map<String, String> body);

    /**
     * The counterpart of addShared, with the same String map body and raw HttpResultBean reply.
     */
    @POST("iot/shared/del/v4_6_0")
    Observable<HttpResultBean> deleteShared(@Body Map<String, String> body);

    /**
     * Returns the same GoodsCountBean type as getMyPalletStateCount, but for waybills. platform is
     * always sent, and orderId only when non-null.
     */
    @GET("iot/roadOrder/myWaybillStateCount/v4_6_0")
    Observable<GoodsCountBean> getMyWaybillStateCount(@Query("platform") int platform, @Query("orderId") String orderId);

    /**
     * Each query map entry becomes one query parameter, with values turned into text by Retrofit's
     * string conversion. The reply type is the same Status5InfoBean that getPosition uses.
     */
    @GET("iot/gpsLog/getGpsHiFleet/v4_6_0")
    Observable<Status5InfoBean> getGpsHiFleet(@QueryMap Map<String, Object> params);

    /**
     * One of the few iot calls whose reply is wrapped in the generic HttpResultBean. The location
     * is read from the wrapper's typed payload as a ShippingLocBean.
     */
    @GET("iot/gpsLog/getLocHiFleet/v4_6_0")
    Observable<HttpResultBean<ShippingLocBean>> getLocationHiFleet(@Query("mmsi") String mmsi);

    /**
     * The id is a String query parameter and is omitted when null. The reply is parsed as
     * FleetInfoBean.
     */
    @GET("iot/transport/getOrderFleetInfo/v4_6_0")
    Observable<FleetInfoBean> getOrderFleetInfo(@Query("id") String id);

    /**
     * Uses the same query map style and Status5InfoBean reply as getGpsHiFleet, but on the plain
     * gpsLog/get path.
     */
    @GET("iot/gpsLog/get/v4_6_0")
    Observable<Status5InfoBean> getPosition(@QueryMap Map<String, Object> params);

    /**
     * The String argument is sent under the query name takeId.
     */
    @GET("iot/roadOrder/picDetail/v4_6_0")
    Observable<WayBillDetailBean> getWayBillPicDetail(@Query("takeId") String id);

    /**
     * Keyed by takeId like getWayBillPicDetail. The reply is parsed as WaitForReviewBean.
     */
    @GET("iot/roadOrder/orderTakePublicDetail/v4_6_0")
    Observable<WaitForReviewBean> getOrderTakePublicDetail(@Query("takeId") String takeId);

    /**
     * 查询可接单船舶
     *
     * @return
     */
    @GET("iot/transport/getTakeOrderShip/v4_6_0")
    Observable<SelectShipXBean> getTakeOrderShips(@Query("tenant") String phone, @Query("keyword") String keyword);

    /**
     * 添加意向[找船]
     *
     * @param map
     * @return
     */
    @POST("iot/findShip/add/v4_6_0")
    Observable<Map<String, Object>> addFindShip(@Body AddFindShipBean map);

    /**
     * 删除意向[找船]
     *
     * @param object
     * @return
     */
    @POST("iot/findShip/del/v4_6_0")
    Observable<Map<String, Object>> deleteFindShip(@Body Map<String, Object> object);

    /**
     * @param phone
     * @param id
     * @return
     */
    @GET("iot/findShip/get/v4_6_0")
    Observable<FindShipBean> getFindShips(@Query("shipPort") String shipPort, @Query("freeTime") String freeTime, @Query("id") String id, @Query("userId") String phone, @Query("pageSize") int pageSize, @Query("pageFrom") int pageFrom);

    /**
     * Takes no parameters and returns the wrapper with a String payload. getLedger reads from a
     * separate ledger path.
     */
    @GET("settle/wallet/refreshLedger/v4_6_0")
    Observable<HttpResultBean<String>> refreshLedger();

    /**
     * 获取账本
     *
     * @return
     */
    @GET("settle/wallet/ledger/v4_6_0")
    Observable<HttpResultBean<LedgerBean>> getLedger();

    /**
     * 获取流水
     *
     * @param page
     * @return
     */
    @GET("settle/wallet/log/get/v4_6_0")
    Observable<HttpResultBean<AccountRecordBean>> getWalletLogById(@Query("id") Integer page);

    /**
     * 获取流水列表
     *
     * @return
     */
    @GET("settle/wallet/log/get/v4_6_0")
    Observable<HttpResultBean<List<AccountRecordBean>>> getWalletLogs(@Query("pageFrom") int startId, @Query("pageSize") int pageSize, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取支付手机号
     */
    @GET("settle/pay/phone/v4_6_0")
    Observable<HttpResultBean<String>> getPayPhone();

    /**
     * 提交提现申请
     *
     * @return
     */
    @POST("settle/pay/v4_6_0")
    Observable<HttpResultBean> pay(@Body PayBean payBean);


    /**
     * Unlike most settlement calls, this reads a tp-share path and parses HomeBillingData
     * directly, with no HttpResultBean wrapper.
     */
    @GET("tp-share/ShipperAnalysis/homepage/v4_6_0")
    Observable<HomeBillingData> getShipperHomeBilling();

    /**
     * A GET with no parameters. The reply is a raw HttpResultBean, so any payload is untyped.
     */
    @GET("settle/pay/code/v4_6_0")
    Observable<HttpResultBean> getGetCashCode();

    /**
     * String map body. The reply is a raw HttpResultBean, the same as applySettlement.
     */
    @POST("settle/order/auditSettlement/v4_6_0")
    Observable<HttpResultBean> auditSettlement(@Body Map<String, String> map);

    /**
     * 申请结算
     */
    @POST("settle/order/applySettlement/v4_6_0")
    Observable<HttpResultBean> applySettlement(@Body Map<String, String> map);

    /**
     * Shares settle/order/get with getSettlements. The waybillId argument is sent as id. This
     * overload expects a single SettlementBean payload, while the other expects a list, so the
     * server reply must match the parameters given.
     */
    @GET("settle/order/get/v4_6_0")
    Observable<HttpResultBean<SettlementBean>> getSettlementById(@Query("id") String waybillId, @Query("roadOrderNum") String roadOrderNum);

    /**
     * The userId argument is sent under the query name id. type is a primitive int, so it is
     * always present.
     */
    @GET("settle/datavShipProduct/get/v4_6_0")
    Observable<VipPriceBean> getVipPrice(@Query("id") String userId, @Query("type") int type);

    /**
     * waresTypeId is an int and is always sent, so a caller wanting no goods-type filter still
     * sends some value, for example 0. The String filters are each dropped when null. The carNum
     * argument is sent as lpNumber.
     */
    @GET("settle/order/get/v4_6_0")
    Observable<HttpResultBean<List<SettlementBean>>> getSettlements(@Query("pageFrom") int pageFrom,
                                                           @Query("pageSize") int pageSize, @Query("waresTypeId") int waresTypeId,
                                                           @Query("state") String state, @Query("startStationId") String startStationId,
                                                           @Query("endStationId") String endStationId, @Query("lpNumber") String carNum,
                                                           @Query("driverKeyword") String driverKeyword, @Query("minAmount") String minAmount,
                                                           @Query("maxAmount") String maxAmount, @Query("carrierKeyword") String carrierKeyword);


    /**
     * 添加调整
     * @return
     */
    @POST("settle/adjustment/mod/v4_6_0")
    Observable<HttpResultBean<String>> modifyAdjustment(@Body Map<String,String> map);

    /**
     * 填写邀请码
     */
    @POST("portal/task/fillInInvitation/v4_6_0")
    Observable<StringInfoBean> fillInInvitation(@Body Map<String, String> map);


    /**
     * A GET with no parameters. ProductConfigBean is parsed directly from the reply.
     */
    @GET("settle/productConfig/get")
    Observable<ProductConfigBean> getProductConfig();

    /**
     * 获取邀请码
     *
     * @param platform
     * @return
     */
    @GET("portal/task/getInvitationCode/v4_6_0")
    Observable<HttpResultBean<InvitationCodeBean>> getInvitationCode(@Query("platform") int platform);


    /**
     * 微信统一下单
     *
     * @param payOrderBean
     * @return
     */
    @POST("settle/wechat/unifiedorder/v4_6_0")
    Observable<PayInfoBean> createWeChatUnifiedOrder(@Body Map<String,Object> payOrderBean);

    /**
     * The String argument is sent as the payOrderNum query parameter. The reply is parsed as
     * CheckBean.
     */
    @GET("settle/wechat/orderquery/v4_6_0")
        //微信订单查询
    Observable<CheckBean> queryWeChatOrder(@Query("payOrderNum") String orderNum);

    /**
     * 获取钱包信息
     */
    @GET("settle/datavShipWallet/get/v4_6_0")
    Observable<WalletBean> getWallet(@Query("userId") String userId);

    /**
     * Posts an Object-valued map and returns the reply as a String-to-String map. Callers
     * therefore read its fields by key, with no typed bean.
     */
    @POST("settle/datavShipOrder/createOrder/v4_6_0")
    Observable<Map<String, String>> createShipOrder(@Body Map<String, Object> shipOrderBean);

    /**
     * 获取充值记录流水
     */
    @GET("settle/datavShipWalletLog/get/v4_6_0")
    Observable<BillBean> getWalletLog(@Query("walletId") String walletId, @Query("startTime") String startTime,
                             @Query("endTime") String endTime, @Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize);

    /**
     * 获取货主认证信息
     *
     * @return
     */
    @GET("portal/shipper/get/v4_6_0")
    Observable<UserAuthBean> getShipperInfo(@QueryMap Map<String, Object> map);

    /**
     * 船员注册
     */
    @POST("portal/shipmaster/add/v4_6_0")
    Observable<RegisterCargoBean> addShipMaster(@Body Map<String, Object> shipMasterMap);

    /**
     * 获取Banner图
     *
     */
    @GET("iot/appBanner/get/v4_6_0")
    Observable<HttpResultBean<List<BannerData>>> getBanners();


    /**
     * 获取站点列表
     * 参数 stationName 搜索词
     */
    @GET("tp-share/station/get/v4_6_0")
    Observable<HttpResultBean<List<StationBean>>> getStations(@Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize,
                                                     @Query("type") int type, @Query("stationName") String searchKey);


    /**
     * 获取港口区域
     */
    @GET("tp-ship/port/getApp/v4_6_0")
    Observable<OptionsBean> getPorts(@Query("type") String type);


    /**
     * Takes the same single type parameter and OptionsBean reply as getPorts, but requests the
     * filtered path.
     */
    @GET("tp-ship/port/getAppFiltered/v4_6_0")
    Observable<OptionsBean> getFilteredPorts(@Query("type") String type);

    /**
     * 获取货物类型
     */
    @GET("tp-share/goodsType/get/v4_6_0")
    Observable<GoodsTypeBean> getGoodsTypes();

    /**
     * 获取船舶注册
     *
     */
    @GET("tp-ship/registry/get/v4_6_0")
    Observable<ShipRegistryBean> getShipRegistry();

    /**
     * 获取船舶类型
     *
     */
    @GET("tp-ship/shipType/get/v4_6_0")
    Observable<ShipTypeBean> getShipTypes();

    /**
     * Takes no parameters. The bank types are read as a list payload inside HttpResultBean.
     */
    @GET("portal/bankType/get/v4_6_0")
    Observable<HttpResultBean<List<BankTypeBean>>> getBankTypes();

    /**
     * 查询运输历史列表
     *
     */
    @GET("tp-ship/carriageHistory/get/v4_6_0")
    Observable<HistoryBean> getCarriageHistory(@Query("pageSize") int pageSize, @Query("pageFrom") int pageFrom,
                                      @Query("startAreaCode") String startAreaCode, @Query("endAreaCode") String endAreaCode,
                                      @Query("choiceTime") String choiceTime);

    /**
     * 按货物类型查询运输历史列表
     *
     */
    @GET("tp-ship/carriageHistory/get/v4_6_0")
    Observable<HistoryBean> getCarriageHistoryByGoodsType(@Query("pageSize") int pageSize, @Query("pageFrom") int pageFrom,
                                                 @Query("startAreaCode") String startAreaCode, @Query("endAreaCode") String endAreaCode,
                                                 @Query("goodsTypeCode") String goodsTypeCode, @Query("choiceTime") String choiceTime);

    /**
     * 查询运输历史信息
     *
     */
    @GET("tp-ship/carriageHistory/getHistory/v4_6_0")
    Observable<HistoryInfoBean> getCarriageHistoryInfo(@Query("goodsName") String goodsName, @Query("startAreaCode") String startAreaCode,
                                              @Query("endAreaCode") String endAreaCode, @Query("choiceTime") String choiceTime,
                                              @Query("goodsTypeCode") String goodsTypeCode);

    /**
     * 发布货源
     *
     */
    @POST("tp-ship/originalOrder/add/v4_6_0")
    Observable<StringInfoBean> addShipOrder(@Body AddShipsOrderBean shipOrderBean);

    /**
     * 更新货源
     *
     */
    @POST("tp-ship/originalOrder/mod/v4_6_0")
    Observable<StringInfoBean> modifyShipOrder(@Body AddShipsOrderBean shipOrderBean);

    /**
     * 查询货源信息列表
     *
     */
    @GET("tp-ship/originalOrder/get/v4_6_0")
    Observable<ShipperShipsOrderListBean> getShipOriginalOrders(@QueryMap Map<String, Object> params);


    /**
     * 查询货主端运单列表
     *
     */
    @GET("tp-ship/roadOrder/get/v4_6_0")
    Observable<HttpResultBean<List<WayBillBean>>> searchShipRoadOrders(@Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize,
                                                              @Query("originalOrderNum") String originalOrderNum, @Query("createTimeStart") String createTimeStart,
                                                              @Query("createTimeEnd") String createTimeEnd, @Query("carrierName") String carrierName,
                                                              @Query("goodsName") String goodsName, @Query("fromStationId") String fromStationId,
                                                              @Query("toStationId") String toStationId, @Query("singlePrice") String singlePrice,
                                                              @Query("singlePriceEnd") String singlePriceEnd, @Query("state") String state);

    /**
     * 修改货主端运单
     *
     */
    @POST("tp-ship/roadOrder/mod/v4_6_0")
    Observable<HttpResultBean> modifyShipRoadOrder(@Body WayBillSureReceiveBean wayBillSureReceiveBean);

    /**
     * 查询货主端运单列表
     *
     */
    @GET("tp-ship/roadOrder/get/v4_6_0")
    Observable<HttpResultBean<List<WayBillBean>>> getShipRoadOrderById(@Query("id") int id);

    /**
     * 查询货主端运单总数
     *
     */
    @GET("tp-ship/roadOrder/getTotalCount/v4_6_0")
    Observable<HttpResultBean<String>> getShipRoadOrderTotalCount();

    /**
     * 获取接单信息
     *
     */
    @GET("tp-ship/originalAssign1/takeOrderInfo/v4_6_0")
    Observable<TakeOrderInfoBean> getTakeOrderInfo(@Query("originalOrderId") String originalOrderId, @Query("isShipper") int isShipper);

    /**
     * 提前关单
     *
     */
    @POST("tp-ship/originalOrder/shutdownInAdvance/v4_6_0")
    Observable<StringInfoBean> shutdownShipOrderInAdvance(@Body Map<String, String> map);

    /**
     * 更新船源
     *
     */
    @POST("tp-ship/originalAssign1/mod/v4_6_0")
    Observable<StringInfoBean> modifyOriginalAssign(@Body Map<String, Object> map);

    /**
     * 查询货源详情
     *
     */
    @GET("tp-ship/originalOrder/get/v4_6_0")
    Observable<ShipperShipsOrderDetailBean> getShipOriginalOrderDetail(@Query("id") String id);

    /**
     * 获取订单金额
     *
     */
    @GET("tp-truck/originalOrder/getAmount/v4_6_0")
    Observable<ShipperOrderAmountData> getShipperOrderAmount();

    /**
     * 获取合同信息
     *
     */
    @GET("tp-truck/contract/get/v4_6_0")
    Observable<ContractData> getContract(@QueryMap Map<String, Object> params);

    /**
     * 获取车长
     *
     */
    @GET("tp-truck/carLength/get/v4_6_0")
    Observable<CarLengthData> getCarLengths();

    /**
     * 获取车类型
     *
     */
    @GET("tp-truck/carCategory/get/v4_6_0")
    Observable<CarCategoryData> getCarCategories();

    /**
     * 上传文件
     *
     */
    @POST("tp-share/upload/file/v4_6_0")
    @Multipart
    Observable<FileBean> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * 发布车源
     *
     */
    @POST("tp-truck/originalOrder/add/v4_6_0")
    Observable<StringInfoBean> addTruckOrder(@Body AddTrucksOrderBean addTrucksOrderBean);



    /**
     * 更新车源
     *
     */
    @POST("tp-truck/originalOrder/mod/v4_6_0")
    Observable<StringInfoBean> modifyTruckOrder(@Body AddTrucksOrderBean truckOrderBean);



    /**
     * 查询车源列表
     *
     */
    @GET("tp-truck/originalOrder/get/v4_6_0")
    Observable<ShipperTrucksOrderListBean> getTruckOriginalOrders(@QueryMap Map<String, Object> params);

    /**
     * 提前结单
     *
     */
    @POST("tp-truck/originalOrder/shutdownInAdvance/v4_6_0")
    Observable<StringInfoBean> shutdownTruckOrderInAdvance(@Body Map<String, String> map);

    /**
     * 按货源单号查询车源
     *
     */
    @GET("tp-truck/originalOrder/get/v4_6_0")
    Observable<ShipperTrucksOrderListBean> getTruckOriginalOrder(@Query("originalOrderNum") String orderNum);

    /**
     * 查询车运单
     *
     */
    @GET("tp-truck/roadOrder/get/v4_6_0")
    Observable<HttpResultBean<List<WayBillBean>>> getTruckRoadOrders(@Query("id") int id);

    /**
     * 修改车运单
     *
     */
    @POST("tp-truck/roadOrder/mod/v4_6_0")
    Observable<HttpResultBean> modifyTruckRoadOrder(@Body WayBillSureReceiveBean wayBillSureReceiveBean);

    /**
     * 查询车运单列表
     *
     */
    @GET("tp-truck/roadOrder/get/v4_6_0")
    Observable<HttpResultBean<List<WayBillBean>>> searchTruckRoadOrders(@Query("pageFrom") int pageFrom, @Query("pageSize") int pageSize,
                                                               @Query("originalOrderNum") String originalOrderNum, @Query("createTimeStart") String createTimeStart,
                                                               @Query("createTimeEnd") String createTimeEnd, @Query("carrierName") String carrierName,
                                                               @Query("goodsName") String goodsName, @Query("fromStationId") String fromStationId,
                                                               @Query("toStationId") String toStationId, @Query("singlePrice") String singlePrice,
                                                               @Query("singlePriceEnd") String singlePriceEnd, @Query("state") String status);

    /**
     * 获取车主端运单总数
     *
     */
    @GET("tp-truck/roadOrder/getTotalCount/v4_6_0")
    Observable<HttpResultBean<String>> getTruckRoadOrderTotalCount();
}
