/*
 * Holds the data for one truck order as a plain mutable bean. Every field is private and starts as
 * null, and it is read and written only through its paired getter and setter, with no checks,
 * defaults or derived values. Ids and codes are boxed Integer or Long, so an unset value stays
 * null rather than zero, and callers that unbox one must test it for null first. Amounts such as
 * distance, weight and the prices are kept as String, so the code that fills or reads the bean
 * does all parsing and number formatting. The class shares no state and needs no particular order
 * of calls.
 */
package com.prinelia.df.datav.model.entity;

public class AddTrucksOrderBean {

    /**
     * Boxed Integer, like the other id and code fields here, so null means the value was never
     * set; assigning it to an int while null throws NullPointerException.
     */
    private Integer carCategoryId;
    private Integer carLengthId;
    private String consigneeName;
    private String contact;
    private String contactPhone;
    private Integer contractId;
    /**
     * Kept as text rather than a number. No parsing or range check happens in this class, so
     * whatever string is set is stored and returned as given.
     */
    private String distance;
    /**
     * A count held as a String, not a number; arithmetic on it needs a parse by the caller, which
     * fails on non-numeric text.
     */
    private String downstreamPriceSettlementCount;
    /**
     * Long rather than long, so an order with no end date keeps null; the class never compares it
     * with startDate or requires any order between the two.
     */
    private Long endDate;
    private Integer fromStationId;
    private String goodsName;
    private Integer goodsTypeId;
    /**
     * This id is a String, while the station, contract, insurance and goods type ids here are
     * Integer, so the two kinds cannot be compared without conversion.
     */
    private String id;
    private Integer insuranceId;
    /**
     * An Integer, not a boolean, so any int value or null can be stored; the class sets no limit
     * on it.
     */
    private Integer isSelfDischarging;
    private String mediaInfo;
    private String operate;
    /**
     * originalGoodsFullPrice and originalSinglePrice hold prices as Strings, so any total built
     * from them needs a parse that can fail; the class does not relate one to the other.
     */
    private String originalGoodsFullPrice;
    private String originalLoseFreeTransit;
    private String originalOrderNum;
    private String originalSinglePrice;
    private String remark;
    private String settlePayStrategyInfo;
    /**
     * Integer code with no allowed set of values defined in this class; any value, or null, is
     * kept.
     */
    private Integer settleType;
    private String shipperCompanyName;
    private String shipperName;
    private String shipperTenant;
    private String shippingContact;
    private String shippingContactPhone;
    /**
     * Pairs with endDate; both are boxed Long values with no unit conversion or check applied
     * here.
     */
    private Long startDate;
    /**
     * State code with no range enforced by this class; the setter accepts any Integer, including
     * null.
     */
    private Integer state;
    private Integer toStationId;
    /**
     * Boxed Integer count; null when unset, so code that sums or compares it must handle null.
     */
    private Integer trains;
    private String unloadingContact;
    private String unloadingContactPhone;
    /**
     * Weight is text, like distance, so its units and decimal format depend entirely on what the
     * caller stores.
     */
    private String weight;

    /**
     * Each getter returns the stored reference directly, so a field that was never set comes back
     * as null.
     */
    public Integer getCarCategoryId() {
        return carCategoryId;
    }

    public Integer getCarLengthId() {
        return carLengthId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Integer getContractId() {
        return contractId;
    }

    public String getDistance() {
        return distance;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Integer getFromStationId() {
        return fromStationId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Integer getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getId() {
        return id;
    }

    public Integer getInsuranceId() {
        return insuranceId;
    }

    public Integer getIsSelfDischarging() {
        return isSelfDischarging;
    }

    public String getMediaInfo() {
        return mediaInfo;
    }

    public String getOperate() {
        return operate;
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

    public Integer getSettleType() {
        return settleType;
    }

    public String getShipperCompanyName() {
        return shipperCompanyName;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getShipperTenant() {
        return shipperTenant;
    }

    public String getShippingContact() {
        return shippingContact;
    }

    public String getShippingContactPhone() {
        return shippingContactPhone;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Integer getState() {
        return state;
    }

    public Integer getToStationId() {
        return toStationId;
    }

    public Integer getTrains() {
        return trains;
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
     * Each setter stores its argument as given, accepts null and overwrites any earlier value
     * without validation.
     */
    public void setCarCategoryId(Integer carCategoryId) {
        this.carCategoryId = carCategoryId;
    }

    public void setCarLengthId(Integer carLengthId) {
        this.carLengthId = carLengthId;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setFromStationId(Integer fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsTypeId(Integer goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceId(Integer insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setIsSelfDischarging(Integer isSelfDischarging) {
        this.isSelfDischarging = isSelfDischarging;
    }

    public void setMediaInfo(String mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setOperate(String operate) {
        this.operate = operate;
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

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public void setShipperCompanyName(String shipperCompanyName) {
        this.shipperCompanyName = shipperCompanyName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setShipperTenant(String shipperTenant) {
        this.shipperTenant = shipperTenant;
    }

    public void setShippingContact(String shippingContact) {
        this.shippingContact = shippingContact;
    }

    public void setShippingContactPhone(String shippingContactPhone) {
        this.shippingContactPhone = shippingContactPhone;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setToStationId(Integer toStationId) {
        this.toStationId = toStationId;
    }

    public void setTrains(Integer trains) {
        this.trains = trains;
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
