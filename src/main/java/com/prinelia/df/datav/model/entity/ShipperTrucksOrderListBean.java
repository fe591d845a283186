/*
 * Holds a page of order records plus a status and paging wrapper as plain mutable state. success,
 * code, desc and four paging integers sit on the outer object, and datas holds a List of nested
 * DatasBean records. Nothing is computed, validated or copied: each getter returns what its setter
 * last stored, and unset fields keep Java defaults (false, 0 or null). Both classes implement
 * Serializable without a serialVersionUID, so the runtime derives one from the class shape, and
 * any field change stops earlier serialized bytes from being read back.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShipperTrucksOrderListBean implements Serializable {

    /**
     * Defaults to false and is never checked against datas, so success true with a null or empty
     * list, or false with records, can both be represented.
     */
    private boolean success;
    private int code;
    private String desc;
    /**
     * The paging values are not checked against datas: with count 45, pageSize 20 and pages 3, the
     * last page holds 5 records only if it was filled that way. datas.size() is what this object
     * actually holds.
     */
    private int pageFrom;
    private int pageSize;
    private int pages;
    /**
     * Independent of datas.size(), and nothing here relates the two, so count may differ from the
     * number of records in the list.
     */
    private int count;
    /**
     * Null until setDatas runs, so iterating code must handle both null and an empty list. The
     * declared type is the List interface, so Java serialization of the outer object works only if
     * the runtime list is itself serializable, as ArrayList is.
     */
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the live list, not a copy: adding, removing or reordering through it changes this
     * object, and every holder of the same list sees the change.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show up
     * here. If an unmodifiable list is passed in, edits through getDatas throw
     * UnsupportedOperationException.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * A separate type from the detail bean's nested DatasBean. This one adds roadCount,
     * orderCreateTime, carCategoryId, insuranceId, carLengthId, goodsTypeId, contractId,
     * contractName, consigneeDesignation and consigneePhone, and has no updateTime. It must stay
     * Serializable because every element of datas is written when the outer object is serialized.
     */
    public static class DatasBean implements Serializable {

        private String id;
        private String originalOrderNum;
        private String entrustOrderImg;
        private String actualContractNo;
        /**
         * The int fields state, settleType, trains, roadCount and isSelfDischarging accept any int
         * with no range check, and an unset one reads 0, the same as an explicit 0.
         */
        private int state;
        /**
         * startDate, endDate and orderCreateTime are Strings, so sorting records by them compares
         * text unless the caller parses them first.
         */
        private String startDate;
        private String endDate;
        private int settleType;
        private String goodsName;
        private String goodsTypeName;
        /**
         * Weight, distance and price values are Strings, so summing them across the list needs
         * each one parsed, with null or blank entries handled by the caller.
         */
        private String weight;
        private String carLength;
        private String carCategory;
        private int trains;
        /**
         * Station id, name and address are independent Strings; changing the id leaves the name
         * and address as they were.
         */
        private String fromStationId;
        private String fromStation;
        private String fromStationAddress;
        private String toStationId;
        private String toStation;
        private String toStationAddress;
        private String consigneeName;
        private String contact;
        private String contactPhone;
        private String distance;
        private String originalSinglePrice;
        private String grossWeight;
        private String originalGoodsFullPrice;
        private String downstreamPriceSettlementCount;
        /**
         * The only int field that this record has and the detail record lacks; it reads 0 when the
         * setter never ran.
         */
        private int roadCount;
        private String orderCreateTime;
        /**
         * The id fields carCategoryId, insuranceId, carLengthId and goodsTypeId sit beside display
         * fields such as carCategory and carLength with no link in code, so changing one never
         * updates its partner.
         */
        private String carCategoryId;
        private String insuranceId;
        private String carLengthId;
        private String goodsTypeId;
        private String mediaInfo;
        private String shipperName;
        private String shippingContact;
        private String shippingContactPhone;
        private String unloadingContact;
        private String unloadingContactPhone;
        /**
         * contractId, contractName, contractNo and actualContractNo are four independent Strings;
         * none is derived from another.
         */
        private String contractId;
        private String contractName;
        private int isSelfDischarging;
        private String reason;
        /**
         * consigneeName, consigneeDesignation and consigneePhone sit alongside contact and
         * contactPhone, and nothing here chooses one set over the other.
         */
        private String consigneeDesignation;
        private String consigneePhone;
        private String contractImg;
        private String contractNo;
        private String estimatedTravelTime;
        private String insuranceImg;
        private String originalLoseFreeTransit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOriginalOrderNum() {
            return originalOrderNum;
        }

        public void setOriginalOrderNum(String originalOrderNum) {
            this.originalOrderNum = originalOrderNum;
        }

        public String getEntrustOrderImg() {
            return entrustOrderImg;
        }

        public void setEntrustOrderImg(String entrustOrderImg) {
            this.entrustOrderImg = entrustOrderImg;
        }

        public String getActualContractNo() {
            return actualContractNo;
        }

        public void setActualContractNo(String actualContractNo) {
            this.actualContractNo = actualContractNo;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getCarCategory() {
            return carCategory;
        }

        public void setCarCategory(String carCategory) {
            this.carCategory = carCategory;
        }

        public int getTrains() {
            return trains;
        }

        public void setTrains(int trains) {
            this.trains = trains;
        }

        public String getFromStationId() {
            return fromStationId;
        }

        public void setFromStationId(String fromStationId) {
            this.fromStationId = fromStationId;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getFromStationAddress() {
            return fromStationAddress;
        }

        public void setFromStationAddress(String fromStationAddress) {
            this.fromStationAddress = fromStationAddress;
        }

        public String getToStationId() {
            return toStationId;
        }

        public void setToStationId(String toStationId) {
            this.toStationId = toStationId;
        }

        public String getToStation() {
            return toStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public String getToStationAddress() {
            return toStationAddress;
        }

        public void setToStationAddress(String toStationAddress) {
            this.toStationAddress = toStationAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getOriginalSinglePrice() {
            return originalSinglePrice;
        }

        public void setOriginalSinglePrice(String originalSinglePrice) {
            this.originalSinglePrice = originalSinglePrice;
        }

        public String getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(String grossWeight) {
            this.grossWeight = grossWeight;
        }

        public String getOriginalGoodsFullPrice() {
            return originalGoodsFullPrice;
        }

        public void setOriginalGoodsFullPrice(String originalGoodsFullPrice) {
            this.originalGoodsFullPrice = originalGoodsFullPrice;
        }

        public String getDownstreamPriceSettlementCount() {
            return downstreamPriceSettlementCount;
        }

        public void setDownstreamPriceSettlementCount(String downstreamPriceSettlementCount) {
            this.downstreamPriceSettlementCount = downstreamPriceSettlementCount;
        }

        public int getRoadCount() {
            return roadCount;
        }

        public void setRoadCount(int roadCount) {
            this.roadCount = roadCount;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public String getCarCategoryId() {
            return carCategoryId;
        }

        public void setCarCategoryId(String carCategoryId) {
            this.carCategoryId = carCategoryId;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getCarLengthId() {
            return carLengthId;
        }

        public void setCarLengthId(String carLengthId) {
            this.carLengthId = carLengthId;
        }

        public String getGoodsTypeId() {
            return goodsTypeId;
        }

        public void setGoodsTypeId(String goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
        }

        public String getMediaInfo() {
            return mediaInfo;
        }

        public void setMediaInfo(String mediaInfo) {
            this.mediaInfo = mediaInfo;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getShippingContact() {
            return shippingContact;
        }

        public void setShippingContact(String shippingContact) {
            this.shippingContact = shippingContact;
        }

        public String getShippingContactPhone() {
            return shippingContactPhone;
        }

        public void setShippingContactPhone(String shippingContactPhone) {
            this.shippingContactPhone = shippingContactPhone;
        }

        public String getUnloadingContact() {
            return unloadingContact;
        }

        public void setUnloadingContact(String unloadingContact) {
            this.unloadingContact = unloadingContact;
        }

        public String getUnloadingContactPhone() {
            return unloadingContactPhone;
        }

        public void setUnloadingContactPhone(String unloadingContactPhone) {
            this.unloadingContactPhone = unloadingContactPhone;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public int getIsSelfDischarging() {
            return isSelfDischarging;
        }

        public void setIsSelfDischarging(int isSelfDischarging) {
            this.isSelfDischarging = isSelfDischarging;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getConsigneeDesignation() {
            return consigneeDesignation;
        }

        public void setConsigneeDesignation(String consigneeDesignation) {
            this.consigneeDesignation = consigneeDesignation;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getContractImg() {
            return contractImg;
        }

        public void setContractImg(String contractImg) {
            this.contractImg = contractImg;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getEstimatedTravelTime() {
            return estimatedTravelTime;
        }

        public void setEstimatedTravelTime(String estimatedTravelTime) {
            this.estimatedTravelTime = estimatedTravelTime;
        }

        public String getInsuranceImg() {
            return insuranceImg;
        }

        public void setInsuranceImg(String insuranceImg) {
            this.insuranceImg = insuranceImg;
        }

        /**
         * Like every String field of the record, it reads null until set; the getter returns the
         * stored value with no default.
         */
        public String getOriginalLoseFreeTransit() {
            return originalLoseFreeTransit;
        }

        public void setOriginalLoseFreeTransit(String originalLoseFreeTransit) {
            this.originalLoseFreeTransit = originalLoseFreeTransit;
        }
    }
}
