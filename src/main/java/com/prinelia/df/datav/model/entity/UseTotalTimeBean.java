/*
 * Holds a result wrapper with one DatasBean payload, and DatasBean is a wide, flat record of more
 * than forty fields. Eight of them are typed as String and the rest as Object. The untyped fields
 * hold whatever value their setters receive, so callers must check the runtime type before
 * casting. As in the other result classes here, every getter and setter reads or writes its field
 * directly with no checks, and no class in this file implements Serializable.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Not Serializable, unlike StringInfoBean and TakeOrderInfoBean, so an instance can't go through
 * Java serialization as it stands.
 */
public class UseTotalTimeBean {

    private int code;
    private int count;
    /**
     * One object, not a list. It is null until setDatas runs, so getDatas().getUseTotalTime()
     * throws NullPointerException on an unset wrapper.
     */
    private DatasBean datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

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

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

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
     * Every field starts as null, since none of them is a primitive.
     */
    public static class DatasBean {

        /**
         * Declared Object, so both a number and its text form are accepted. Code that needs a
         * tonnage value has to test for instanceof Number or parse a String itself.
         */
        private Object assignTonnage;
        private Object cameraStatus;
        private Object contract;
        private Object contractNo;
        /**
         * endTime and startTime are plain Strings with no format checks, so comparing them as
         * times requires parsing. Comparing the raw strings orders them correctly only if both use
         * the same fixed-width layout.
         */
        private String endTime;
        /**
         * eta is untyped, so both a timestamp number and a date string are accepted, and no
         * conversion happens here.
         */
        private Object eta;
        private Object goodsName;
        private String gpsId;
        private Object gpsStatus;
        /**
         * id is untyped, so equals between two records depends on the runtime type each one holds.
         * For example, an Integer 5 and a Long 5 are not equal under equals.
         */
        private Object id;
        private Object isAssign;
        private String isFleet;
        /**
         * loadStartTime and loadEndTime, like the two unload times, are untyped Object, unlike the
         * String startTime and endTime. They may hold a number, text or null, depending on what
         * the setter was given.
         */
        private Object loadEndTime;
        private Object loadStartTime;
        /**
         * loadingPic and unloadingPic are untyped, so either a single value or a collection could
         * be stored. Callers must inspect the type before reading them.
         */
        private Object loadingPic;
        private String mmsi;
        private Object originalOrderNum;
        private Object payOrderNum;
        private Object remark;
        private Object roadOrderNum;
        private String serialNumber;
        /**
         * All six settle fields are Object, so arithmetic on settleAmount, settlePrice or
         * settleTonnage needs the caller to convert each value to a concrete numeric type first.
         */
        private Object settleAmount;
        private Object settleDay;
        private Object settlePrice;
        private Object settleRange;
        private Object settleState;
        private Object settleTonnage;
        private String shipId;
        /**
         * Held as an untyped Object with no parsing here, and getShipInfoJson returns whatever
         * value was set, unchanged.
         */
        private Object shipInfoJson;
        private Object shipName;
        private Object shipownerName;
        private Object shipownerPhone;
        private String startTime;
        /**
         * state and stateStr are independent fields, and setting one never updates the other. A
         * caller that changes state must also set stateStr itself to keep the two consistent.
         */
        private Object state;
        private Object stateStr;
        private Object takeId;
        private Object unloadEndTime;
        private Object unloadStartTime;
        private Object unloadingPic;
        /**
         * Kept as a String, so any duration arithmetic requires the caller to parse it first. No
         * unit is enforced here.
         */
        private String useTotalTime;
        /**
         * userId, userName and userPhone are three separate untyped fields, and nothing here
         * enforces a link between them.
         */
        private Object userId;
        private Object userName;
        private Object userPhone;

        public Object getAssignTonnage() {
            return assignTonnage;
        }

        public Object getCameraStatus() {
            return cameraStatus;
        }

        public Object getContract() {
            return contract;
        }

        public Object getContractNo() {
            return contractNo;
        }

        public String getEndTime() {
            return endTime;
        }

        public Object getEta() {
            return eta;
        }

        public Object getGoodsName() {
            return goodsName;
        }

        public String getGpsId() {
            return gpsId;
        }

        public Object getGpsStatus() {
            return gpsStatus;
        }

        public Object getId() {
            return id;
        }

        public Object getIsAssign() {
            return isAssign;
        }

        /**
         * Returns Object even though the field and its setter use String, so callers need a cast
         * or toString to use it as text. The cast can't fail, since only a String or null can be
         * stored.
         */
        public Object getIsFleet() {
            return isFleet;
        }

        public Object getLoadEndTime() {
            return loadEndTime;
        }

        public Object getLoadStartTime() {
            return loadStartTime;
        }

        public Object getLoadingPic() {
            return loadingPic;
        }

        public String getMmsi() {
            return mmsi;
        }

        public Object getOriginalOrderNum() {
            return originalOrderNum;
        }

        public Object getPayOrderNum() {
            return payOrderNum;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getRoadOrderNum() {
            return roadOrderNum;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public Object getSettleAmount() {
            return settleAmount;
        }

        public Object getSettleDay() {
            return settleDay;
        }

        public Object getSettlePrice() {
            return settlePrice;
        }

        public Object getSettleRange() {
            return settleRange;
        }

        public Object getSettleState() {
            return settleState;
        }

        public Object getSettleTonnage() {
            return settleTonnage;
        }

        public String getShipId() {
            return shipId;
        }

        public Object getShipInfoJson() {
            return shipInfoJson;
        }

        public Object getShipName() {
            return shipName;
        }

        public Object getShipownerName() {
            return shipownerName;
        }

        public Object getShipownerPhone() {
            return shipownerPhone;
        }

        public String getStartTime() {
            return startTime;
        }

        public Object getState() {
            return state;
        }

        public Object getStateStr() {
            return stateStr;
        }

        public Object getTakeId() {
            return takeId;
        }

        public Object getUnloadEndTime() {
            return unloadEndTime;
        }

        public Object getUnloadStartTime() {
            return unloadStartTime;
        }

        public Object getUnloadingPic() {
            return unloadingPic;
        }

        /**
         * Returns the stored String as it is, or null if setUseTotalTime was never called.
         */
        public String getUseTotalTime() {
            return useTotalTime;
        }

        public Object getUserId() {
            return userId;
        }

        public Object getUserName() {
            return userName;
        }

        public Object getUserPhone() {
            return userPhone;
        }

        public void setAssignTonnage(Object assignTonnage) {
            this.assignTonnage = assignTonnage;
        }

        public void setCameraStatus(Object cameraStatus) {
            this.cameraStatus = cameraStatus;
        }

        public void setContract(Object contract) {
            this.contract = contract;
        }

        public void setContractNo(Object contractNo) {
            this.contractNo = contractNo;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEta(Object eta) {
            this.eta = eta;
        }

        public void setGoodsName(Object goodsName) {
            this.goodsName = goodsName;
        }

        public void setGpsId(String gpsId) {
            this.gpsId = gpsId;
        }

        public void setGpsStatus(Object gpsStatus) {
            this.gpsStatus = gpsStatus;
        }

        /**
         * Accepts any object, including null, without checks.
         */
        public void setId(Object id) {
            this.id = id;
        }

        public void setIsAssign(Object isAssign) {
            this.isAssign = isAssign;
        }

        public void setIsFleet(String isFleet) {
            this.isFleet = isFleet;
        }

        public void setLoadEndTime(Object loadEndTime) {
            this.loadEndTime = loadEndTime;
        }

        public void setLoadStartTime(Object loadStartTime) {
            this.loadStartTime = loadStartTime;
        }

        public void setLoadingPic(Object loadingPic) {
            this.loadingPic = loadingPic;
        }

        public void setMmsi(String mmsi) {
            this.mmsi = mmsi;
        }

        public void setOriginalOrderNum(Object originalOrderNum) {
            this.originalOrderNum = originalOrderNum;
        }

        public void setPayOrderNum(Object payOrderNum) {
            this.payOrderNum = payOrderNum;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setRoadOrderNum(Object roadOrderNum) {
            this.roadOrderNum = roadOrderNum;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSettleAmount(Object settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setSettleDay(Object settleDay) {
            this.settleDay = settleDay;
        }

        public void setSettlePrice(Object settlePrice) {
            this.settlePrice = settlePrice;
        }

        public void setSettleRange(Object settleRange) {
            this.settleRange = settleRange;
        }

        public void setSettleState(Object settleState) {
            this.settleState = settleState;
        }

        public void setSettleTonnage(Object settleTonnage) {
            this.settleTonnage = settleTonnage;
        }

        public void setShipId(String shipId) {
            this.shipId = shipId;
        }

        public void setShipInfoJson(Object shipInfoJson) {
            this.shipInfoJson = shipInfoJson;
        }

        public void setShipName(Object shipName) {
            this.shipName = shipName;
        }

        public void setShipownerName(Object shipownerName) {
            this.shipownerName = shipownerName;
        }

        public void setShipownerPhone(Object shipownerPhone) {
            this.shipownerPhone = shipownerPhone;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public void setStateStr(Object stateStr) {
            this.stateStr = stateStr;
        }

        public void setTakeId(Object takeId) {
            this.takeId = takeId;
        }

        public void setUnloadEndTime(Object unloadEndTime) {
            this.unloadEndTime = unloadEndTime;
        }

        public void setUnloadStartTime(Object unloadStartTime) {
            this.unloadStartTime = unloadStartTime;
        }

        public void setUnloadingPic(Object unloadingPic) {
            this.unloadingPic = unloadingPic;
        }

        /**
         * Overwrites the previous value with no validation, so an empty or non-numeric string is
         * kept as given.
         */
        public void setUseTotalTime(String useTotalTime) {
            this.useTotalTime = useTotalTime;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        /**
         * Like every other setter here, this stores its argument as it is. No two setters depend
         * on each other, so they may run in any order.
         */
        public void setUserPhone(Object userPhone) {
            this.userPhone = userPhone;
        }
    }
}
