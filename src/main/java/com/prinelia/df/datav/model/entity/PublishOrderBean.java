/*
 * Collects the fields of one order as a mutable bean: route (from and to area, area code and
 * station), goods, price, weight, dates, several contact pairs, and a list of ShipInfoBean
 * entries, each naming a ship and its owner. Every scalar, including prices, weight, dates and the
 * isAssign flag, is a String, so no number or date is parsed or checked here and any formatting is
 * up to the caller. Set values come back unchanged from the getters, and the ship list is shared
 * by reference rather than copied.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

public class PublishOrderBean {

    private String consigneeDesignation;
    private String consigneeName;
    private String consigneePhone;
    private String contact;
    private String contactPhone;
    /**
     * The contact, emergency and shipping contact pairs and the consignee details are each stored
     * independently; none falls back to another when empty or null.
     */
    private String emergencyContact;
    private String emergencyContactPhone;
    /**
     * Start and end dates are plain strings; nothing here parses them or checks that endDate
     * follows startDate.
     */
    private String endDate;
    private String fromArea;
    /**
     * fromAreaCode and toAreaCode sit beside the area names with no link enforced, so setting a
     * name does not update its code.
     */
    private String fromAreaCode;
    private String fromStation;
    /**
     * Prices and weight are text, so totals such as singlePrice times weight are not computed or
     * checked against goodsFullPrice in this class.
     */
    private String goodsFullPrice;
    private String goodsName;
    private String goodsTypeId;
    /**
     * A String here, while PublishOrderOpenBean declares isAssign as int, so code moving the value
     * between the two beans has to convert between text and number.
     */
    private String isAssign;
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
     * Null until setShipInfo is called; the list handed in is the one stored and returned, so
     * later changes to it through the caller or the getter show up in this bean.
     */
    private List<ShipInfoBean> shipInfo;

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

    public String getIsAssign() {
        return isAssign;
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

    public List<ShipInfoBean> getShipInfo() {
        return shipInfo;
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

    public void setIsAssign(String isAssign) {
        this.isAssign = isAssign;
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

    public void setShipInfo(List<ShipInfoBean> shipInfo) {
        this.shipInfo = shipInfo;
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
     * Static nested class for one entry of shipInfo; it can be created without an outer
     * PublishOrderBean, filled through its setters, then added to the list.
     */
    public static class ShipInfoBean {

        /**
         * Tonnage per ship is text like the order's weight; nothing here sums the entries or
         * compares the total with weight.
         */
        private String assignTonnage;
        /**
         * Flag kept as a String, so this class places no limit on its accepted values.
         */
        private String isFleet;
        private String shipId;
        private String shipName;
        /**
         * Owner fields are stored per ship, so two entries for the same owner carry their own
         * values and can drift apart if only one is updated.
         */
        private String shipownerId;
        private String shipownerName;
        private String shipownerPhone;

        public String getAssignTonnage() {
            return assignTonnage;
        }

        public String getIsFleet() {
            return isFleet;
        }

        public String getShipId() {
            return shipId;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipownerId() {
            return shipownerId;
        }

        public String getShipownerName() {
            return shipownerName;
        }

        public String getShipownerPhone() {
            return shipownerPhone;
        }

        public void setAssignTonnage(String assignTonnage) {
            this.assignTonnage = assignTonnage;
        }

        public void setIsFleet(String isFleet) {
            this.isFleet = isFleet;
        }

        public void setShipId(String shipId) {
            this.shipId = shipId;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public void setShipownerId(String shipownerId) {
            this.shipownerId = shipownerId;
        }

        public void setShipownerName(String shipownerName) {
            this.shipownerName = shipownerName;
        }

        public void setShipownerPhone(String shipownerPhone) {
            this.shipownerPhone = shipownerPhone;
        }
    }
}
