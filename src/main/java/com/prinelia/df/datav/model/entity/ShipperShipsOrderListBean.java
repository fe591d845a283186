/*
 * Mutable holder for a status-and-counts result whose payload is a list of DatasBean order
 * records, each a flat set of text and integer fields with one getter and one setter apiece. The
 * nested DatasBean is also the payload type of ShipperShipsOrderDetailBean, so the list and detail
 * results share one record shape. Both classes implement Serializable and neither declares a
 * serialVersionUID, so Java derives one from the class members; adding, removing or retyping a
 * field changes it and prevents instances serialized before the change from being read back.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShipperShipsOrderListBean implements Serializable {

    /**
     * The counters are primitive ints, so an unset counter reads 0, and nothing here checks that
     * count, pageSize and pages agree with each other or with the size of datas.
     */
    private int code;
    private int count;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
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

    /**
     * Returns the live list reference, not a copy, and null before setDatas, so callers sharing
     * one bean see each other's changes to the list.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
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
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getDatas.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One order record. It declares no constructor, so Java supplies a public no-argument one;
     * String and Integer fields start null and int fields start 0. It overrides neither equals nor
     * hashCode, so two records with identical fields compare unequal, and removing duplicates
     * through a Set or List.contains needs a field such as id compared by hand.
     */
    public static class DatasBean implements Serializable {

        /**
         * Fields such as money, weight, distance and startDate are held as Strings, so this class
         * does no parsing, formatting or range checking; code that computes with them must convert
         * the text itself and handle both null and empty strings.
         */
        private String actualContractNo;
        /**
         * assignState is the only boxed Integer field in this record, so it alone can report that
         * no value was set (null); unboxing it into an int without a null check throws
         * NullPointerException.
         */
        private Integer assignState;
        /**
         * carCategory and carLength each sit beside a separate Id string; every pair is set by two
         * calls, and nothing keeps a name and its id consistent.
         */
        private String carCategory;
        private String carCategoryId;
        private String carLength;
        private String carLengthId;
        private String consigneeDesignation;
        /**
         * Several name-and-phone pairs sit side by side (consignee, contact, shipping, unloading);
         * each part is set on its own, so a name can be present while its phone is null, or the
         * reverse.
         */
        private String consigneeName;
        private String consigneePhone;
        private String contact;
        private String contactPhone;
        private String contractId;
        /**
         * contractImg, entrustOrderImg, insuranceImg and insurancePolicyImg are kept as plain
         * strings; this class neither loads nor checks them.
         */
        private String contractImg;
        private String contractName;
        private String contractNo;
        /**
         * delayFillingMoney, money, otherCharges, premium, originalGoodsFullPrice and
         * originalSinglePrice are all text, so summing them needs a conversion such as new
         * BigDecimal(value), which throws NumberFormatException on empty or non-numeric text.
         */
        private String delayFillingMoney;
        /**
         * distance and estimatedTravelTime are text, so their units and format are whatever the
         * populating code puts in; nothing here converts them.
         */
        private String distance;
        private String downstreamPriceSettlementCount;
        private String endDate;
        private String entrustOrderImg;
        private String estimatedTravelTime;
        /**
         * fromPositionMsg and toPositionMsg are free text kept apart from the station fields;
         * nothing here relates the two.
         */
        private String fromPositionMsg;
        /**
         * fromStation, fromStationAddress and fromStationId are three independent strings, as are
         * their to counterparts, so setting an id does not update the matching name or address.
         */
        private String fromStation;
        private String fromStationAddress;
        private String fromStationId;
        /**
         * goodsTypeId and goodsTypeName are likewise independent of each other, and goodsName is a
         * third separate value.
         */
        private String goodsName;
        private String goodsTypeId;
        private String goodsTypeName;
        /**
         * grossWeight, weight and loseUpTons are separate strings; nothing here derives one from
         * another, so each must be set on its own.
         */
        private String grossWeight;
        /**
         * id is a String here, while ShipShareInfoBean.DatasBean uses an Integer id, so ids from
         * the two records cannot be compared without conversion.
         */
        private String id;
        private String insuranceImg;
        private String insurancePolicyImg;
        private String insurancePolicyNo;
        private String insurer;
        /**
         * isSelfDischarging is an int rather than a boolean, so it can hold any int value and
         * reads 0 when unset; its accessor is getIsSelfDischarging, not isSelfDischarging.
         */
        private int isSelfDischarging;
        private String loseUpTons;
        private String mediaInfo;
        private String money;
        private String orderCreateTime;
        private String originalGoodsFullPrice;
        private String originalLoseFreeTransit;
        private String originalOrderNum;
        private String originalSinglePrice;
        private String otherCharges;
        private String premium;
        /**
         * reason and remark are free text with no length limit or check here.
         */
        private String reason;
        private String remark;
        /**
         * roadCount, settleType, state, trains and type are primitive ints that default to 0, so
         * an absent value and an explicit 0 look the same to callers.
         */
        private int roadCount;
        private int settleType;
        private String shipperName;
        private String shippingContact;
        private String shippingContactPhone;
        /**
         * startDate, endDate and orderCreateTime are stored as plain text; comparing them as
         * strings orders them correctly only if every value uses one fixed-width format.
         */
        private String startDate;
        private int state;
        private String toPositionMsg;
        private String toStation;
        private String toStationAddress;
        private String toStationId;
        private int trains;
        private int type;
        private String unloadingContact;
        private String unloadingContactPhone;
        private String weight;

        public String getActualContractNo() {
            return actualContractNo;
        }

        public Integer getAssignState() {
            return assignState;
        }

        public String getCarCategory() {
            return carCategory;
        }

        public String getCarCategoryId() {
            return carCategoryId;
        }

        public String getCarLength() {
            return carLength;
        }

        public String getCarLengthId() {
            return carLengthId;
        }

        public String getConsigneeDesignation() {
            return consigneeDesignation;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContractId() {
            return contractId;
        }

        public String getContractImg() {
            return contractImg;
        }

        public String getContractName() {
            return contractName;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getDelayFillingMoney() {
            return delayFillingMoney;
        }

        public String getDistance() {
            return distance;
        }

        public String getDownstreamPriceSettlementCount() {
            return downstreamPriceSettlementCount;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEntrustOrderImg() {
            return entrustOrderImg;
        }

        public String getEstimatedTravelTime() {
            return estimatedTravelTime;
        }

        public String getFromPositionMsg() {
            return fromPositionMsg;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationAddress() {
            return fromStationAddress;
        }

        public String getFromStationId() {
            return fromStationId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTypeId() {
            return goodsTypeId;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public String getGrossWeight() {
            return grossWeight;
        }

        public String getId() {
            return id;
        }

        public String getInsuranceImg() {
            return insuranceImg;
        }

        public String getInsurancePolicyImg() {
            return insurancePolicyImg;
        }

        public String getInsurancePolicyNo() {
            return insurancePolicyNo;
        }

        public String getInsurer() {
            return insurer;
        }

        public int getIsSelfDischarging() {
            return isSelfDischarging;
        }

        public String getLoseUpTons() {
            return loseUpTons;
        }

        public String getMediaInfo() {
            return mediaInfo;
        }

        public String getMoney() {
            return money;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getOriginalGoodsFullPrice() {
            return originalGoodsFullPrice;
        }

        public String getOriginalLoseFreeTransit() {
            return originalLoseFreeTransit;
        }

        public String getOriginalOrderNum() {
            return originalOrderNum;
        }

        public String getOriginalSinglePrice() {
            return originalSinglePrice;
        }

        public String getOtherCharges() {
            return otherCharges;
        }

        public String getPremium() {
            return premium;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public int getRoadCount() {
            return roadCount;
        }

        public int getSettleType() {
            return settleType;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShippingContact() {
            return shippingContact;
        }

        public String getShippingContactPhone() {
            return shippingContactPhone;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getState() {
            return state;
        }

        public String getToPositionMsg() {
            return toPositionMsg;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationAddress() {
            return toStationAddress;
        }

        public String getToStationId() {
            return toStationId;
        }

        public int getTrains() {
            return trains;
        }

        public int getType() {
            return type;
        }

        public String getUnloadingContact() {
            return unloadingContact;
        }

        public String getUnloadingContactPhone() {
            return unloadingContactPhone;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Setters store the argument as given, with no trimming, null check or validation, so an
         * empty string and null stay distinct.
         */
        public void setActualContractNo(String actualContractNo) {
            this.actualContractNo = actualContractNo;
        }

        /**
         * An int argument is autoboxed, and passing null returns the field to its unset state.
         */
        public void setAssignState(Integer assignState) {
            this.assignState = assignState;
        }

        public void setCarCategory(String carCategory) {
            this.carCategory = carCategory;
        }

        public void setCarCategoryId(String carCategoryId) {
            this.carCategoryId = carCategoryId;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public void setCarLengthId(String carLengthId) {
            this.carLengthId = carLengthId;
        }

        public void setConsigneeDesignation(String consigneeDesignation) {
            this.consigneeDesignation = consigneeDesignation;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setContractImg(String contractImg) {
            this.contractImg = contractImg;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setDelayFillingMoney(String delayFillingMoney) {
            this.delayFillingMoney = delayFillingMoney;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDownstreamPriceSettlementCount(String downstreamPriceSettlementCount) {
            this.downstreamPriceSettlementCount = downstreamPriceSettlementCount;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEntrustOrderImg(String entrustOrderImg) {
            this.entrustOrderImg = entrustOrderImg;
        }

        public void setEstimatedTravelTime(String estimatedTravelTime) {
            this.estimatedTravelTime = estimatedTravelTime;
        }

        public void setFromPositionMsg(String fromPositionMsg) {
            this.fromPositionMsg = fromPositionMsg;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public void setFromStationAddress(String fromStationAddress) {
            this.fromStationAddress = fromStationAddress;
        }

        public void setFromStationId(String fromStationId) {
            this.fromStationId = fromStationId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsTypeId(String goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setGrossWeight(String grossWeight) {
            this.grossWeight = grossWeight;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsuranceImg(String insuranceImg) {
            this.insuranceImg = insuranceImg;
        }

        public void setInsurancePolicyImg(String insurancePolicyImg) {
            this.insurancePolicyImg = insurancePolicyImg;
        }

        public void setInsurancePolicyNo(String insurancePolicyNo) {
            this.insurancePolicyNo = insurancePolicyNo;
        }

        public void setInsurer(String insurer) {
            this.insurer = insurer;
        }

        /**
         * No range check: any int is stored as given.
         */
        public void setIsSelfDischarging(int isSelfDischarging) {
            this.isSelfDischarging = isSelfDischarging;
        }

        public void setLoseUpTons(String loseUpTons) {
            this.loseUpTons = loseUpTons;
        }

        public void setMediaInfo(String mediaInfo) {
            this.mediaInfo = mediaInfo;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public void setOriginalGoodsFullPrice(String originalGoodsFullPrice) {
            this.originalGoodsFullPrice = originalGoodsFullPrice;
        }

        public void setOriginalLoseFreeTransit(String originalLoseFreeTransit) {
            this.originalLoseFreeTransit = originalLoseFreeTransit;
        }

        public void setOriginalOrderNum(String originalOrderNum) {
            this.originalOrderNum = originalOrderNum;
        }

        public void setOriginalSinglePrice(String originalSinglePrice) {
            this.originalSinglePrice = originalSinglePrice;
        }

        public void setOtherCharges(String otherCharges) {
            this.otherCharges = otherCharges;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoadCount(int roadCount) {
            this.roadCount = roadCount;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public void setShippingContact(String shippingContact) {
            this.shippingContact = shippingContact;
        }

        public void setShippingContactPhone(String shippingContactPhone) {
            this.shippingContactPhone = shippingContactPhone;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * Any int is accepted, and no set of allowed states is enforced here.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setToPositionMsg(String toPositionMsg) {
            this.toPositionMsg = toPositionMsg;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public void setToStationAddress(String toStationAddress) {
            this.toStationAddress = toStationAddress;
        }

        public void setToStationId(String toStationId) {
            this.toStationId = toStationId;
        }

        public void setTrains(int trains) {
            this.trains = trains;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnloadingContact(String unloadingContact) {
            this.unloadingContact = unloadingContact;
        }

        public void setUnloadingContactPhone(String unloadingContactPhone) {
            this.unloadingContactPhone = unloadingContactPhone;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
