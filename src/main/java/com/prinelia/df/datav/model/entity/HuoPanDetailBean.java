/*
 * Plain serializable data holders for one goods record's detail response. The outer bean carries a
 * result code, description, success flag and paging numbers, and wraps a single DatasBean holding
 * the record. DatasBean links down to a list of ShipTypeBean and to ShipInfoBean. ShipInfoBean
 * splits vessels into a fleet list of FleetBean and a single list of SingleBean, and each
 * FleetBean again holds SingleBean rows in bargeArrayJson. The classes contain only fields and
 * plain accessors, with no validation, copying or derived values, so any call order works and
 * unset fields keep Java defaults (null, 0, false).
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
public class HuoPanDetailBean implements Serializable {

    /**
     * 代码
     */
    private int code;
    /**
     * 数量
     */
    private int count;
    /**
     * 数据
     */
    private DatasBean datas;
    /**
     * 描述
     */
    private String desc;
    /**
     * 起始页
     */
    private int pageFrom;
    /**
     * 页大小
     */
    private int pageSize;
    /**
     * 页数
     */
    private int pages;
    /**
     * 成功
     */
    private boolean success;

    /**
     * code, count, pageFrom, pageSize and pages are int, so an unset value reads as 0 and cannot
     * be told apart from a real 0. pages is never derived from count and pageSize here: count 45
     * with pageSize 10 does not become 5.
     */
    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored DatasBean itself, not a copy, so changes made through it show up in this
     * response; it is null until setDatas runs.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public String getDesc() {
        return desc;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    /**
     * The is- prefix makes JavaBeans introspection expose this as property success. It is
     * independent of code: setting one never updates the other.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the reference as given; null is accepted and clears the payload.
     */
    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created without an outer HuoPanDetailBean, unlike the
     * inner ShipTypeBean, ShipInfoBean and FleetBean below. It carries one record's route, goods,
     * owner, carrier, status and ship data. Times, dates, prices and goodsTonnage are kept as
     * strings and never parsed here.
     */
    public static class DatasBean implements Serializable {
        /**
         * 到达区域
         */
        private String arrivalArea;
        /**
         * 到达港口
         */
        private String arrivalPort;
        /**
         * 公司名称
         */
        private String companyName;
        /**
         * 被分享人电话
         */
        private String beSharePhone;
        /**
         * 是否可以关闭
         */
        private int canClose;
        /**
         * 能否删除
         */
        private int canDelete;
        /**
         * 是否可以承接
         */
        private int canTake;
        /**
         * 承运人名称
         * 承运人电话
         */
        private String carrierName, carrierPhone;
        /**
         * 检查拒绝原因
         */
        private String checkRefuseReason;
        /**
         * 合同地址json
         */
        private List<String> contractAddressJson;
        /**
         * 出发地区
         */
        private String departureArea;
        /**
         * 出发港
         */
        private String departurePort;
        /**
         * 结束时间
         */
        private String endTime;
        /**
         * etd is a String with no format check. etdRange is stored separately, and the two are
         * never compared or kept in step.
         */
        private String etd;
        /**
         * etd范围
         */
        private String etdRange;
        /**
         * 过期日期
         */
        private String expirationDate;
        /**
         * 有效期范围
         */
        private String expirationDateRange;
        /**
         * 货物id
         */
        private String goodsId;
        /**
         * 货物lave吨位
         */
        private double goodsLaveTonnage;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 吨位
         */
        private String goodsTonnage;
        /**
         * 货物类型
         */
        private String goodsType;
        /**
         * 商品类型str
         */
        private String goodsTypeStr;
        /**
         * 是否经过验证
         */
        private String isVerified;
        /**
         *装载日期
         */
        private String loadingDate;
        /**
         * 订单状态
         */
        private int orderStatus;
        /**
         * 运单状态str
         */
        private String orderStatusStr;
        /**
         * 货主id
         * 货主名称
         * 货主电话
         * 头像
         */
        private String ownerId, ownerName, ownerPhone, profilePhoto;
        /**
         * 备注
         */
        private String remark;
        /**
         * 船舶id
         */
        private String shipId;
        /**
         * 船舶信息json
         */
        private ShipInfoBean shipInfoJson;
        /**
         * 船的位置
         */
        private String shipLocation;
        /**
         * 船名
         */
        private String shipName;
        /**
         * 船舶类型json
         */
        private List<ShipTypeBean> shipTypeJson;
        /**
         * 单价
         */
        private String singlePrice;
        /**
         * 开始时间
         */
        private String startTime;
        /**
         * 状态
         */
        private String status;
        /**
         * str状态
         */
        private String statusStr;
        /**
         * 接订单id
         */
        private String takeOrderId;
        /**
         * 接吨位
         */
        private double takeTonnage;
        /**
         * 总时间
         */
        private String totalTime;

        public String getArrivalArea() {
            return arrivalArea;
        }

        public String getArrivalPort() {
            return arrivalPort;
        }

        public String getBeSharePhone() {
            return beSharePhone;
        }

        /**
         * canClose, canDelete and canTake are int rather than boolean, so any integer is kept as
         * given and an unset one reads 0. The class itself gives no meaning to particular values.
         */
        public int getCanClose() {
            return canClose;
        }

        public int getCanDelete() {
            return canDelete;
        }

        public int getCanTake() {
            return canTake;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarrierPhone() {
            return carrierPhone;
        }

        public String getCheckRefuseReason() {
            return checkRefuseReason;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Returns the live list reference or null; a caller that adds or removes entries changes
         * this bean's contents.
         */
        public List<String> getContractAddressJson() {
            return contractAddressJson;
        }

        public String getDepartureArea() {
            return departureArea;
        }

        public String getDeparturePort() {
            return departurePort;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEtd() {
            return etd;
        }

        public String getEtdRange() {
            return etdRange;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getExpirationDateRange() {
            return expirationDateRange;
        }

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * goodsLaveTonnage and takeTonnage are double here while goodsTonnage is a String, and
         * HuoPanListBean.DatasBean keeps goodsLaveTonnage as a String. Nothing in these classes
         * converts between them or checks that one tonnage stays within another.
         */
        public double getGoodsLaveTonnage() {
            return goodsLaveTonnage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTonnage() {
            return goodsTonnage;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsTypeStr() {
            return goodsTypeStr;
        }

        /**
         * The field is a String, so the getter keeps the get- prefix and bean introspection
         * reports a property named isVerified.
         */
        public String getIsVerified() {
            return isVerified;
        }

        public String getLoadingDate() {
            return loadingDate;
        }

        /**
         * orderStatus and orderStatusStr, like status and statusStr, are separate fields. Each
         * setter touches only its own field, so the text can disagree with the number unless the
         * caller sets both.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getRemark() {
            return remark;
        }

        public String getShipId() {
            return shipId;
        }

        /**
         * Returns an instance of the inner ShipInfoBean class, which holds a hidden reference to
         * the HuoPanDetailBean it was created with. Serializing this bean therefore also
         * serializes that enclosing object.
         */
        public ShipInfoBean getShipInfoJson() {
            return shipInfoJson;
        }

        public String getShipLocation() {
            return shipLocation;
        }

        public String getShipName() {
            return shipName;
        }

        /**
         * List of inner ShipTypeBean objects, returned without copying; null until setShipTypeJson
         * is called.
         */
        public List<ShipTypeBean> getShipTypeJson() {
            return shipTypeJson;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * status is a String here but an int in HuoPanListBean.DatasBean, so code moving values
         * between the two must convert.
         */
        public String getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getTakeOrderId() {
            return takeOrderId;
        }

        public double getTakeTonnage() {
            return takeTonnage;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setArrivalArea(String arrivalArea) {
            this.arrivalArea = arrivalArea;
        }

        public void setArrivalPort(String arrivalPort) {
            this.arrivalPort = arrivalPort;
        }

        public void setBeSharePhone(String beSharePhone) {
            this.beSharePhone = beSharePhone;
        }

        public void setCanClose(int canClose) {
            this.canClose = canClose;
        }

        public void setCanDelete(int canDelete) {
            this.canDelete = canDelete;
        }

        public void setCanTake(int canTake) {
            this.canTake = canTake;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setCarrierPhone(String carrierPhone) {
            this.carrierPhone = carrierPhone;
        }

        public void setCheckRefuseReason(String checkRefuseReason) {
            this.checkRefuseReason = checkRefuseReason;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContractAddressJson(List<String> contractAddressJson) {
            this.contractAddressJson = contractAddressJson;
        }

        public void setDepartureArea(String departureArea) {
            this.departureArea = departureArea;
        }

        public void setDeparturePort(String departurePort) {
            this.departurePort = departurePort;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEtd(String etd) {
            this.etd = etd;
        }

        public void setEtdRange(String etdRange) {
            this.etdRange = etdRange;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setExpirationDateRange(String expirationDateRange) {
            this.expirationDateRange = expirationDateRange;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsLaveTonnage(double goodsLaveTonnage) {
            this.goodsLaveTonnage = goodsLaveTonnage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsTonnage(String goodsTonnage) {
            this.goodsTonnage = goodsTonnage;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsTypeStr(String goodsTypeStr) {
            this.goodsTypeStr = goodsTypeStr;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        public void setLoadingDate(String loadingDate) {
            this.loadingDate = loadingDate;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShipId(String shipId) {
            this.shipId = shipId;
        }

        /**
         * Accepts null. No link between shipInfoJson and shipId or shipName is checked.
         */
        public void setShipInfoJson(ShipInfoBean shipInfoJson) {
            this.shipInfoJson = shipInfoJson;
        }

        public void setShipLocation(String shipLocation) {
            this.shipLocation = shipLocation;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public void setShipTypeJson(List<ShipTypeBean> shipTypeJson) {
            this.shipTypeJson = shipTypeJson;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setTakeOrderId(String takeOrderId) {
            this.takeOrderId = takeOrderId;
        }

        public void setTakeTonnage(double takeTonnage) {
            this.takeTonnage = takeTonnage;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }
    }

    /**
     * Inner, not static: creating one needs an enclosing HuoPanDetailBean, written outer.new
     * ShipTypeBean(), and the new object keeps a reference to that outer bean.
     */
    public class ShipTypeBean implements Serializable {
        /**
         * 分组编号
         */
        private String groupNo;
        /**
         * 是否选中
         */
        private boolean isSelect;
        /**
         * 名字
         */
        private String name;

        public String getGroupNo() {
            return groupNo;
        }

        /**
         * The boolean getter uses the get- prefix, which JavaBeans allows. Paired with
         * setIsSelect, it gives a bean property named isSelect.
         */
        public boolean getIsSelect() {
            return isSelect;
        }

        public String getName() {
            return name;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Inner class that splits vessels into two lists: fleet for FleetBean groups and single for
     * standalone SingleBean rows. Both may be null and are returned without copying.
     */
    public class ShipInfoBean implements Serializable {
        private List<FleetBean> fleet;
        private List<SingleBean> single;

        public List<FleetBean> getFleet() {
            return fleet;
        }

        public List<SingleBean> getSingle() {
            return single;
        }

        public void setFleet(List<FleetBean> fleet) {
            this.fleet = fleet;
        }

        public void setSingle(List<SingleBean> single) {
            this.single = single;
        }
    }

    /**
     * Inner class for one fleet: tug identity and status fields, plus bargeArrayJson holding
     * SingleBean rows. Like ShipTypeBean, it needs an enclosing HuoPanDetailBean to be created.
     */
    public class FleetBean implements Serializable {
        /**
         * 驳船数组json
         */
        private List<SingleBean> bargeArrayJson;
        /**
         * 船队名称
         */
        private String fleetName;
        /**
         * gps的id
         */
        private String gpsId;
        /**
         * id
         */
        private String id;
        /**
         * 是否顶推
         */
        private String isTopPush;
        /**
         * mmsi
         */
        private String mmsi;
        /**
         * 序列号
         */
        private String serialNumber;
        /**
         * 拖轮相机状态
         */
        private Integer tugCameraStatus;
        /**
         * 拖轮id
         */
        private String tugId;
        /**
         * 拖轮名字
         */
        private String tugName;
        /**
         * 拖轮在线状态
         */
        private Integer tugOnlineStatus;
        /**
         * 拖轮终端状态
         */
        private Integer tugTerminalStatus;
        /**
         * 拖轮车载状态
         */
        private Integer tugVehicleStatus;
        /**
         * 载重
         */
        private String tunnage;

        /**
         * Returns the barge list itself. SingleBean is static, so rows for it can be built without
         * any HuoPanDetailBean.
         */
        public List<SingleBean> getBargeArrayJson() {
            return bargeArrayJson;
        }

        public String getFleetName() {
            return fleetName;
        }

        public String getGpsId() {
            return gpsId;
        }

        public String getId() {
            return id;
        }

        /**
         * isTopPush is a String, not a boolean, so any text is stored as given and the getter
         * keeps the get- prefix.
         */
        public String getIsTopPush() {
            return isTopPush;
        }

        public String getMmsi() {
            return mmsi;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        /**
         * The tug status fields are Integer, so an unset one returns null. Assigning it to an int
         * unboxes it and throws NullPointerException.
         */
        public Integer getTugCameraStatus() {
            return tugCameraStatus;
        }

        public String getTugId() {
            return tugId;
        }

        public String getTugName() {
            return tugName;
        }

        public Integer getTugOnlineStatus() {
            return tugOnlineStatus;
        }

        public Integer getTugTerminalStatus() {
            return tugTerminalStatus;
        }

        public Integer getTugVehicleStatus() {
            return tugVehicleStatus;
        }

        /**
         * Kept as text, unlike the double tonnage fields of DatasBean; no numeric parsing happens
         * here.
         */
        public String getTunnage() {
            return tunnage;
        }

        public void setBargeArrayJson(List<SingleBean> bargeArrayJson) {
            this.bargeArrayJson = bargeArrayJson;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public void setGpsId(String gpsId) {
            this.gpsId = gpsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsTopPush(String isTopPush) {
            this.isTopPush = isTopPush;
        }

        public void setMmsi(String mmsi) {
            this.mmsi = mmsi;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setTugCameraStatus(Integer tugCameraStatus) {
            this.tugCameraStatus = tugCameraStatus;
        }

        public void setTugId(String tugId) {
            this.tugId = tugId;
        }

        public void setTugName(String tugName) {
            this.tugName = tugName;
        }

        public void setTugOnlineStatus(Integer tugOnlineStatus) {
            this.tugOnlineStatus = tugOnlineStatus;
        }

        public void setTugTerminalStatus(Integer tugTerminalStatus) {
            this.tugTerminalStatus = tugTerminalStatus;
        }

        public void setTugVehicleStatus(Integer tugVehicleStatus) {
            this.tugVehicleStatus = tugVehicleStatus;
        }

        public void setTunnage(String tunnage) {
            this.tunnage = tunnage;
        }
    }

    /**
     * Static nested class used in two places: ShipInfoBean.single and FleetBean.bargeArrayJson.
     * Its status fields mix nullable Integer (cameraStatus, onlineStatus, terminalStatus,
     * vehicleStatus) with primitive int (isComple, state, tugHead), and the int fields read 0 when
     * unset.
     */
    public static class SingleBean implements Serializable {
        /**
         * 相机状态
         */
        private Integer cameraStatus;
        /**
         * GPSID
         * id
         */
        private String gpsId, id;
        /**
         * 是comple
         */
        private int isComple;
        /**
         * mmsi
         */
        private String mmsi;
        /**
         * 在线状态
         */
        private Integer onlineStatus;
        /**
         * 序列号
         */
        private String serialNumber;
        /**
         * 状态
         */
        private int state;
        /**
         * 终端状态
         */
        private Integer terminalStatus;
        /**
         * 运输编号
         */
        private String transportNumber;
        /**
         * 载重
         */
        private String tunnage;
        /**
         * 车载状态
         */
        private Integer vehicleStatus;
        /**
         * 1 marks the tug row of a fleet list
         */
        private int tugHead;

        /**
         * May return null when never set; unboxing that into an int throws NullPointerException.
         */
        public Integer getCameraStatus() {
            return cameraStatus;
        }

        public String getGpsId() {
            return gpsId;
        }

        public String getId() {
            return id;
        }

        public int getIsComple() {
            return isComple;
        }

        public String getMmsi() {
            return mmsi;
        }

        public Integer getOnlineStatus() {
            return onlineStatus;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        /**
         * state is a primitive int, so an absent value reads 0 rather than null, unlike the
         * Integer status fields beside it.
         */
        public int getState() {
            return state;
        }

        public Integer getTerminalStatus() {
            return terminalStatus;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getTunnage() {
            return tunnage;
        }

        public Integer getVehicleStatus() {
            return vehicleStatus;
        }

        public void setCameraStatus(Integer cameraStatus) {
            this.cameraStatus = cameraStatus;
        }

        public void setGpsId(String gpsId) {
            this.gpsId = gpsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsComple(int isComple) {
            this.isComple = isComple;
        }

        public void setMmsi(String mmsi) {
            this.mmsi = mmsi;
        }

        public void setOnlineStatus(Integer onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTerminalStatus(Integer terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }

        public void setTunnage(String tunnage) {
            this.tunnage = tunnage;
        }

        public void setVehicleStatus(Integer vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        /**
         * Because tugHead is an int, a row where it was never set reads 0, so that row is never
         * taken as a tug row by a check for 1.
         */
        public int getTugHead() {
            return tugHead;
        }

        public void setTugHead(int tugHead) {
            this.tugHead = tugHead;
        }
    }
}
