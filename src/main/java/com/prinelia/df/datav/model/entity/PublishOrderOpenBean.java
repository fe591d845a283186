/*
 * Holds an order with the same route, goods, price, date and contact text fields as
 * PublishOrderBean, but without its per-ship list. In its place it has int isAssign and isComplete
 * flags, a list of ShipTypeBean entries, a contract id list and an extra fromHat string. The int
 * fields and the two lists are declared after the accessors, which Java permits, so scan the whole
 * class when adding a field. Values pass through setters and getters unchanged, and lists are held
 * by reference, not copied.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

public class PublishOrderOpenBean {

    private String consigneeDesignation;
    private String consigneeName;
    private String consigneePhone;
    private String contact;
    private String contactPhone;
    private String emergencyContact;
    private String emergencyContactPhone;
    /**
     * Dates stay strings as in PublishOrderBean; no parsing or start-before-end check exists here.
     */
    private String endDate;
    private String fromArea;
    /**
     * Area codes and names are separate fields, and nothing keeps them consistent.
     */
    private String fromAreaCode;
    private String fromStation;
    /**
     * goodsFullPrice, singlePrice and weight are text, so this class does no arithmetic or
     * consistency check between them.
     */
    private String goodsFullPrice;
    private String goodsName;
    private String goodsTypeId;
    private String loseFreeTransit;
    private String mailingAddress;
    private String remark;
    private String shippingContact;
    private String shippingContactPhone;
    private String singlePrice;
    private String startDate;
    private String toArea;
    private String toAreaCode;
    private String toStation;
    private String weight;
    /**
     * Has no counterpart in PublishOrderBean, so an order filled only from that bean's fields has
     * nothing to put here and fromHat stays null.
     */
    private String fromHat;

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

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFromArea() {
        return fromArea;
    }

    public String getFromAreaCode() {
        return fromAreaCode;
    }

    public String getFromHat() {
        return fromHat;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getGoodsFullPrice() {
        return goodsFullPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    /**
     * Returns the int field declared further down; it reads 0 when unset.
     */
    public int getIsAssign() {
        return isAssign;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public String getLoseFreeTransit() {
        return loseFreeTransit;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored list itself or null, never an empty default; mutating the result changes
     * this bean.
     */
    public List<ShipTypeBean> getShipType() {
        return shipType;
    }

    public String getShippingContact() {
        return shippingContact;
    }

    public String getShippingContactPhone() {
        return shippingContactPhone;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getToArea() {
        return toArea;
    }

    public String getToAreaCode() {
        return toAreaCode;
    }

    public String getToStation() {
        return toStation;
    }

    public String getWeight() {
        return weight;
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

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public void setFromAreaCode(String fromAreaCode) {
        this.fromAreaCode = fromAreaCode;
    }

    public void setFromHat(String fromHat) {
        this.fromHat = fromHat;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setGoodsFullPrice(String goodsFullPrice) {
        this.goodsFullPrice = goodsFullPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    /**
     * Takes an int, so callers holding PublishOrderBean's String isAssign must convert before
     * calling.
     */
    public void setIsAssign(int isAssign) {
        this.isAssign = isAssign;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setLoseFreeTransit(String loseFreeTransit) {
        this.loseFreeTransit = loseFreeTransit;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipType(List<ShipTypeBean> shipType) {
        this.shipType = shipType;
    }

    /**
     * Stores the caller's list reference without a copy.
     */
    public void setContractAddressJson(List<String> contractAddressJson) {
        this.contractAddressJson = contractAddressJson;
    }

    public void setShippingContact(String shippingContact) {
        this.shippingContact = shippingContact;
    }

    public void setShippingContactPhone(String shippingContactPhone) {
        this.shippingContactPhone = shippingContactPhone;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setToAreaCode(String toAreaCode) {
        this.toAreaCode = toAreaCode;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * These two are int while PublishOrderBean keeps isAssign as a String; a bean that was never
     * given them reports 0 for both, the same as an explicit 0.
     */
    private int isAssign;
    private int isComplete;

    /**
     * Null until setShipType is called; there is no add method, so a caller builds the whole list
     * and passes it in.
     */
    private List<ShipTypeBean> shipType;

    /**
     * Ids of the uploaded contract photos.
     */
    private List<String> contractAddressJson;

    /**
     * Static nested class for one shipType entry, pairing a groupNo with a name; both are free
     * text, and nothing keeps the pairs unique within the list.
     */
    public static class ShipTypeBean {
        private String groupNo;
        private String name;

        public String getGroupNo() {
            return groupNo;
        }

        public String getName() {
            return name;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
