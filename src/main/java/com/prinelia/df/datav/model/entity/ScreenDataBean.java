/*
 * Carries one transport order row with vehicle or vessel, contact, goods, tonnage range, station
 * and date fields, all as Strings. It is a mutable bean filled by setters and read by getters with
 * no conversion, validation or defaults. It implements Serializable, so an instance can be written
 * out as a whole. Every field starts null until set.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

/**
 * Dates and their timestamps are kept as separate String fields. Nothing here derives one from the
 * other, so a caller that sets one must set the matching one itself.
 */
public class ScreenDataBean implements Serializable {
    /**
     * "carNoOrShippingName"  车辆号或船名
     */

    private String carNoOrShippingName;
    /**
     * 联系人
     */

    private String contactPeople;
    /**
     * 司机名称
     */

    private String driverName;
    /**
     * 截止日期
     */

    private String endTime;
    /**
     * 截止时间戳
     */

    private String endTimeStamp;
    /**
     * 起始站点名称
     */

    private String fromDetailAddress;
    /**
     * 起始站UN
     */

    private String fromStation;

    /**
     * Kept next to fromStation but not linked to it; changing one does not update the other.
     */
    private String fromStationId;
    /**
     * 货物名称
     */

    private String goodsName;
    /**
     * 最大吨位
     */

    private String maxAmount;
    /**
     * 最小吨位
     */

    private String minAmount;
    /**
     * 订单号
     */

    private String orderNo;
    /**
     * 开始日期
     */

    private String startTime;
    /**
     * 开始时间戳
     */

    private String startTimeStamp;
    /**
     * 目的站名称
     */

    private String toDetailAddress;
    /**
     * 目的站UN
     */

    private String toStation;

    /**
     * Pairs with toStation in the same way fromStationId pairs with fromStation, with no link
     * enforced here.
     */
    private String toStationId;

    public String getCarNoOrShippingName() {
        return carNoOrShippingName;
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getFromDetailAddress() {
        return fromDetailAddress;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returned as text, so a caller comparing it with getMinAmount must parse both; nothing here
     * ensures the maximum is not below the minimum.
     */
    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returned as text, not a number, so sorting or comparing by it needs parsing first.
     */
    public String getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getToDetailAddress() {
        return toDetailAddress;
    }

    public String getToStation() {
        return toStation;
    }

    public String getToStationId() {
        return toStationId;
    }

    public void setCarNoOrShippingName(String carNoOrShippingName) {
        this.carNoOrShippingName = carNoOrShippingName;
    }

    public void setContactPeople(String contactPeople) {
        this.contactPeople = contactPeople;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeStamp(String endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setFromDetailAddress(String fromDetailAddress) {
        this.fromDetailAddress = fromDetailAddress;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Accepts any text, including empty or non-numeric values, without checks.
     */
    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stored as given; startTime is not updated from it.
     */
    public void setStartTimeStamp(String startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setToDetailAddress(String toDetailAddress) {
        this.toDetailAddress = toDetailAddress;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public void setToStationId(String toStationId) {
        this.toStationId = toStationId;
    }
}
