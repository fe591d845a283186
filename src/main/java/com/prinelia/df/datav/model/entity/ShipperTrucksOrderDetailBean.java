/*
 * Holds one order record plus a status and paging wrapper as plain mutable state. The outer object
 * carries success, code, desc and four paging integers, and its datas field points at a single
 * nested DatasBean holding the order's fields. Nothing is computed or validated: each getter
 * returns what its setter last stored, and unset fields keep Java defaults (false, 0 or null).
 * Both classes implement Serializable without a serialVersionUID, so the runtime derives one from
 * the class shape, and adding, removing or retyping a field makes earlier serialized bytes
 * unreadable.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

public class ShipperTrucksOrderDetailBean implements Serializable {

    /**
     * Defaults to false, so an instance whose setter never ran reads as unsuccessful; nothing here
     * ties it to code or desc.
     */
    private boolean success;
    /**
     * Plain int with no range check; 0 is both the default and a settable value, so an unset code
     * cannot be told apart from a code of 0.
     */
    private int code;
    private String desc;
    /**
     * The four paging integers are stored independently and nothing derives one from another: with
     * count 45 and pageSize 20, pages reads 3 only if it was also set to 3. All four read 0 when
     * unset.
     */
    private int pageFrom;
    private int pageSize;
    private int pages;
    private int count;
    /**
     * A single nested record, not a list; it stays null until setDatas runs, so callers must
     * null-check getDatas before reading fields from it.
     */
    private DatasBean datas;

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
     * Returns the stored reference itself, not a copy, so edits made through the returned
     * DatasBean change what every holder of this outer object sees.
     */
    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that DatasBean show up
     * here; passing null clears the payload.
     */
    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * A different type from the list bean's nested DatasBean despite the same simple name: this
     * one has updateTime and lacks roadCount, orderCreateTime and several id fields, so converting
     * between the two needs a field-by-field copy. It must stay Serializable, or serializing the
     * outer object with a non-null datas throws NotSerializableException.
     */
    public static class DatasBean implements Serializable {

        private String id;
        private String originalOrderNum;
        private String entrustOrderImg;
        private String actualContractNo;
        /**
         * state, settleType, trains and isSelfDischarging are the record's only int fields; they
         * accept any int, and an unset one reads 0, the same as an explicit 0.
         */
        private int state;
        /**
         * Dates and times are Strings here, so ordering or date arithmetic needs parsing by the
         * caller, and the format is whatever the setter received.
         */
        private String startDate;
        private String endDate;
        private int settleType;
        private String goodsName;
        private String goodsTypeName;
        /**
         * Weight, car length, distance and the price fields are Strings, not numbers; nothing here
         * parses them, so an empty or non-numeric value is kept and fails only where a caller
         * parses it.
         */
        private String weight;
        private String carLength;
        private String carCategory;
        private int trains;
        private int isSelfDischarging;
        /**
         * Station id, name and address are three independent Strings; setting the id does not
         * update the name or address, so all three must be set together to stay consistent.
         */
        private String fromStationId;
        private String fromStation;
        private String fromStationAddress;
        /**
         * Shipper, consignee and unloading contacts are separate groups of fields with no link
         * between them in code.
         */
        private String shipperName;
        private String shippingContact;
        private String shippingContactPhone;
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
        private String unloadingContact;
        private String unloadingContactPhone;
        private String mediaInfo;
        /**
         * Only the detail record has this field, and it is a String, whereas StationBean keeps its
         * update time as a Long.
         */
        private String updateTime;
        private String contractImg;
        private String contractNo;
        private String estimatedTravelTime;
        private String insuranceImg;
        private String reason;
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

        public int getIsSelfDischarging() {
            return isSelfDischarging;
        }

        public void setIsSelfDischarging(int isSelfDischarging) {
            this.isSelfDischarging = isSelfDischarging;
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

        public String getMediaInfo() {
            return mediaInfo;
        }

        public void setMediaInfo(String mediaInfo) {
            this.mediaInfo = mediaInfo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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
         * Like the other String fields of the record, it reads null until set; no getter
         * substitutes a default.
         */
        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getOriginalLoseFreeTransit() {
            return originalLoseFreeTransit;
        }

        public void setOriginalLoseFreeTransit(String originalLoseFreeTransit) {
            this.originalLoseFreeTransit = originalLoseFreeTransit;
        }
    }
}
