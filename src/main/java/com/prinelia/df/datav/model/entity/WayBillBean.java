/*
 * Holds one waybill record as a flat set of text, number and id properties, with a plain getter
 * and setter for each field and no other logic. The Gson annotation on the id field lets a JSON
 * reader fill it from either an "id" or a "roadOrderId" key, so payloads that name the key
 * differently map into the same class. Under Gson's default naming, the other fields map from keys
 * that match their own names. Nothing is checked or converted on the way in, so weights, prices,
 * distances and most times stay as the text they arrived as. Implementing Serializable lets
 * instances be written with Java serialization, and each field type is itself serializable.
 */
package com.prinelia.df.datav.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WayBillBean implements Serializable {
    /**
     * The distance, tonnage, weight and price fields below are all Strings, so a value such as
     * "12.5" is kept exactly as received. Any arithmetic needs the caller to parse it, and the
     * caller must also cope with null when the key was absent.
     */
    private String actualDrivingDistance;
    private String arrivalEndTonnage;
    private String carrierName;
    private String carrierPhone;
    private String carrierState;
    private String consigneeName;
    private String consigneePhone;
    private String contact;
    private String contactPhone;
    /**
     * This is a boxed Long rather than a long, so a record without this key keeps null instead of
     * 0. Unboxing it, for example assigning getCreateTime() to a long, throws NullPointerException
     * when it is null.
     */
    private Long createTime;
    private String driverName;
    private String driverPhone;
    private String driverState;
    /**
     * Stored as text; nothing checks that it is a well-formed URL.
     */
    private String flowUrl;
    private String fromPositionMsg;
    private String fromStationAddress;
    private String fromStationName;
    private String goodsName;
    private String goodsTypeName;
    private String gpsId;
    /**
     * On reading, Gson accepts either key for this field, and on writing it emits "id". If one
     * JSON object carries both keys, the one that appears later is the value kept.
     */
    @SerializedName(value = "id", alternate = "roadOrderId")
    private int id;
    private String leftStartTonnage;
    /**
     * No relation among the gross, net and tare values is enforced; each holds whatever text was
     * set.
     */
    private String loadGrossWeight;
    private String loadNetWeight;
    private String loadTareWeights;
    /**
     * Treated the same way as createTime: it is null when unset and needs a null check before
     * unboxing.
     */
    private Long loadTime;
    /**
     * Unlike loadTime, this time is text, so no timestamp conversion happens and comparing it with
     * loadTime needs parsing first.
     */
    private String loadingActualArrivalTime;
    /**
     * Held as plain text; the class neither loads nor validates whatever it refers to.
     */
    private String loadingPic;
    private String loadingSettlementTonnage;
    private String lpName;
    private String mmsi;
    private String originalOrderNum;
    private String originalSinglePrice;
    private String roadOrderNum;
    private String settleType;
    private String shipownerName;
    private String shipownerPhone;
    private String shipownerState;
    private String shippingContact;
    private String shippingContactPhone;
    /**
     * The state, transportState and the carrier, driver and shipowner state fields are independent
     * Strings, and setting one never updates another.
     */
    private String state;
    private String toPositionMsg;
    private String toStationAddress;
    private String toStationName;
    /**
     * Not computed from originalSinglePrice or any tonnage; it holds only what was set or read.
     */
    private String totalPrice;
    private String totalTime;
    private String transportNumber;
    private String transportState;
    /**
     * As with the load weights, these three values are unrelated Strings with no consistency
     * enforced between them.
     */
    private String unloadGrossWeights;
    private String unloadNetWeight;
    private String unloadTareWeights;
    /**
     * Stored as a String while loadTime is a Long, so the two times cannot be compared or
     * subtracted without converting one of them.
     */
    private String unloadTime;
    private String unloadingActualArrivalTime;
    private String unloadingContact;
    private String unloadingContactPhone;
    private String unloadingPic;
    private String unloadingSettlementTonnage;
    /**
     * Kept separate from gpsId; the class never copies one into the other.
     */
    private String zjxlGpsId;

    /**
     * Getters return the stored reference directly, and each returns null when its field was never
     * set. String and Long are immutable, so a caller cannot change the bean through a returned
     * value.
     */
    public String getActualDrivingDistance() {
        return actualDrivingDistance;
    }

    public String getArrivalEndTonnage() {
        return arrivalEndTonnage;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCarrierPhone() {
        return carrierPhone;
    }

    public String getCarrierState() {
        return carrierState;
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

    public Long getCreateTime() {
        return createTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverState() {
        return driverState;
    }

    public String getFlowUrl() {
        return flowUrl;
    }

    public String getFromPositionMsg() {
        return fromPositionMsg;
    }

    public String getFromStationAddress() {
        return fromStationAddress;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public String getGpsId() {
        return gpsId;
    }

    public int getId() {
        return id;
    }

    public String getLeftStartTonnage() {
        return leftStartTonnage;
    }

    public String getLoadGrossWeight() {
        return loadGrossWeight;
    }

    public String getLoadNetWeight() {
        return loadNetWeight;
    }

    public String getLoadTareWeights() {
        return loadTareWeights;
    }

    public Long getLoadTime() {
        return loadTime;
    }

    public String getLoadingActualArrivalTime() {
        return loadingActualArrivalTime;
    }

    public String getLoadingPic() {
        return loadingPic;
    }

    public String getLoadingSettlementTonnage() {
        return loadingSettlementTonnage;
    }

    public String getLpName() {
        return lpName;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getOriginalOrderNum() {
        return originalOrderNum;
    }

    public String getOriginalSinglePrice() {
        return originalSinglePrice;
    }

    public String getRoadOrderNum() {
        return roadOrderNum;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getShipownerName() {
        return shipownerName;
    }

    public String getShipownerPhone() {
        return shipownerPhone;
    }

    public String getShipownerState() {
        return shipownerState;
    }

    public String getShippingContact() {
        return shippingContact;
    }

    public String getShippingContactPhone() {
        return shippingContactPhone;
    }

    public String getState() {
        return state;
    }

    public String getToPositionMsg() {
        return toPositionMsg;
    }

    public String getToStationAddress() {
        return toStationAddress;
    }

    public String getToStationName() {
        return toStationName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public String getTransportState() {
        return transportState;
    }

    public String getUnloadGrossWeights() {
        return unloadGrossWeights;
    }

    public String getUnloadNetWeight() {
        return unloadNetWeight;
    }

    public String getUnloadTareWeights() {
        return unloadTareWeights;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public String getUnloadingActualArrivalTime() {
        return unloadingActualArrivalTime;
    }

    public String getUnloadingContact() {
        return unloadingContact;
    }

    public String getUnloadingContactPhone() {
        return unloadingContactPhone;
    }

    public String getUnloadingPic() {
        return unloadingPic;
    }

    public String getUnloadingSettlementTonnage() {
        return unloadingSettlementTonnage;
    }

    public String getZjxlGpsId() {
        return zjxlGpsId;
    }

    /**
     * Setters assign the argument as given, with no null check, trimming or format validation, so
     * null clears a field and any text is accepted. Gson writes fields directly by reflection, so
     * these setters run only when other code calls them.
     */
    public void setActualDrivingDistance(String actualDrivingDistance) {
        this.actualDrivingDistance = actualDrivingDistance;
    }

    public void setArrivalEndTonnage(String arrivalEndTonnage) {
        this.arrivalEndTonnage = arrivalEndTonnage;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCarrierPhone(String carrierPhone) {
        this.carrierPhone = carrierPhone;
    }

    public void setCarrierState(String carrierState) {
        this.carrierState = carrierState;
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

    /**
     * Passing null is allowed and leaves the time unknown; a primitive long argument is boxed
     * automatically.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverState(String driverState) {
        this.driverState = driverState;
    }

    public void setFlowUrl(String flowUrl) {
        this.flowUrl = flowUrl;
    }

    public void setFromPositionMsg(String fromPositionMsg) {
        this.fromPositionMsg = fromPositionMsg;
    }

    public void setFromStationAddress(String fromStationAddress) {
        this.fromStationAddress = fromStationAddress;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public void setGpsId(String gpsId) {
        this.gpsId = gpsId;
    }

    /**
     * Overrides whatever id was read from either JSON key; serializing afterwards writes it under
     * "id".
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLeftStartTonnage(String leftStartTonnage) {
        this.leftStartTonnage = leftStartTonnage;
    }

    public void setLoadGrossWeight(String loadGrossWeight) {
        this.loadGrossWeight = loadGrossWeight;
    }

    public void setLoadNetWeight(String loadNetWeight) {
        this.loadNetWeight = loadNetWeight;
    }

    public void setLoadTareWeights(String loadTareWeights) {
        this.loadTareWeights = loadTareWeights;
    }

    public void setLoadTime(Long loadTime) {
        this.loadTime = loadTime;
    }

    public void setLoadingActualArrivalTime(String loadingActualArrivalTime) {
        this.loadingActualArrivalTime = loadingActualArrivalTime;
    }

    public void setLoadingPic(String loadingPic) {
        this.loadingPic = loadingPic;
    }

    public void setLoadingSettlementTonnage(String loadingSettlementTonnage) {
        this.loadingSettlementTonnage = loadingSettlementTonnage;
    }

    public void setLpName(String lpName) {
        this.lpName = lpName;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public void setOriginalOrderNum(String originalOrderNum) {
        this.originalOrderNum = originalOrderNum;
    }

    public void setOriginalSinglePrice(String originalSinglePrice) {
        this.originalSinglePrice = originalSinglePrice;
    }

    public void setRoadOrderNum(String roadOrderNum) {
        this.roadOrderNum = roadOrderNum;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setShipownerName(String shipownerName) {
        this.shipownerName = shipownerName;
    }

    public void setShipownerPhone(String shipownerPhone) {
        this.shipownerPhone = shipownerPhone;
    }

    public void setShipownerState(String shipownerState) {
        this.shipownerState = shipownerState;
    }

    public void setShippingContact(String shippingContact) {
        this.shippingContact = shippingContact;
    }

    public void setShippingContactPhone(String shippingContactPhone) {
        this.shippingContactPhone = shippingContactPhone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToPositionMsg(String toPositionMsg) {
        this.toPositionMsg = toPositionMsg;
    }

    public void setToStationAddress(String toStationAddress) {
        this.toStationAddress = toStationAddress;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public void setTransportState(String transportState) {
        this.transportState = transportState;
    }

    public void setUnloadGrossWeights(String unloadGrossWeights) {
        this.unloadGrossWeights = unloadGrossWeights;
    }

    public void setUnloadNetWeight(String unloadNetWeight) {
        this.unloadNetWeight = unloadNetWeight;
    }

    public void setUnloadTareWeights(String unloadTareWeights) {
        this.unloadTareWeights = unloadTareWeights;
    }

    /**
     * Accepts any text; it is not checked against the numeric loadTime.
     */
    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public void setUnloadingActualArrivalTime(String unloadingActualArrivalTime) {
        this.unloadingActualArrivalTime = unloadingActualArrivalTime;
    }

    public void setUnloadingContact(String unloadingContact) {
        this.unloadingContact = unloadingContact;
    }

    public void setUnloadingContactPhone(String unloadingContactPhone) {
        this.unloadingContactPhone = unloadingContactPhone;
    }

    public void setUnloadingPic(String unloadingPic) {
        this.unloadingPic = unloadingPic;
    }

    public void setUnloadingSettlementTonnage(String unloadingSettlementTonnage) {
        this.unloadingSettlementTonnage = unloadingSettlementTonnage;
    }

    /**
     * Changing this leaves gpsId untouched; the two identifiers are set independently.
     */
    public void setZjxlGpsId(String zjxlGpsId) {
        this.zjxlGpsId = zjxlGpsId;
    }
}
