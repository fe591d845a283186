/*
 * Mutable holder for the fields of one ships order, each with a plain getter and setter and no
 * validation or computed values. Most amounts, prices, tons and weights are kept as Strings, dates
 * as nullable Long, and ids as Integer, except id, which is a String. type is the only primitive,
 * so it reads 0 until set, while state and the station ids stay null.
 */
package com.prinelia.df.datav.model.entity;

public class AddShipsOrderBean {

    /**
     * consigneeDesignation, consigneeName and consigneePhone are kept separate from contact and
     * contactPhone, and none is copied into the other.
     */
    private String consigneeDesignation;
    private String consigneeName;
    private String consigneePhone;
    private String contact;
    private String contactPhone;
    /**
     * delayFillingMoney, money, otherCharges, premium and the original price fields are Strings,
     * so any arithmetic on them needs parsing first and can fail on non-numeric text.
     */
    private String delayFillingMoney;
    /**
     * endDate and startDate are Long wrappers and may be null, and nothing here requires startDate
     * to come before endDate.
     */
    private Long endDate;
    /**
     * fromStationId and toStationId are separate Integers, and no check stops them from being
     * equal or null.
     */
    private Integer fromStationId;
    private String goodsName;
    private Integer goodsTypeId;
    private String id;
    /**
     * insurancePolicyImg, insurancePolicyNo, insurer and premium sit side by side as free Strings,
     * with no link enforced between them.
     */
    private String insurancePolicyImg;
    private String insurancePolicyNo;
    private String insurer;
    /**
     * loseUpTons and weight are held as text, so a value like "12.5" stays exactly as entered
     * until something parses it.
     */
    private String loseUpTons;
    private String mediaInfo;
    private String money;
    /**
     * operate and resubmit are Strings rather than booleans or enums, so any text given to their
     * setters is stored as is.
     */
    private String operate;
    private String originalGoodsFullPrice;
    private String originalLoseFreeTransit;
    /**
     * originalOrderNum, originalSinglePrice, originalGoodsFullPrice and originalLoseFreeTransit
     * are stored separately, and no getter works one out from another, such as a full price from a
     * single price.
     */
    private String originalOrderNum;
    private String originalSinglePrice;
    private String otherCharges;
    private String premium;
    private String remark;
    private String resubmit;
    private String shipperCompanyName;
    private String shipperName;
    private String shipperTenant;
    /**
     * shippingContact and unloadingContact each pair with a phone field, and the pairs are not
     * checked for being complete together.
     */
    private String shippingContact;
    private String shippingContactPhone;
    private Long startDate;
    private Integer state;
    private Integer toStationId;
    private int type;
    private String unloadingContact;
    private String unloadingContactPhone;
    private String weight;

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

    public String getDelayFillingMoney() {
        return delayFillingMoney;
    }

    /**
     * Returns the stored Long, which may be null, and unboxing it into a long throws
     * NullPointerException.
     */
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

    public String getInsurancePolicyImg() {
        return insurancePolicyImg;
    }

    public String getInsurancePolicyNo() {
        return insurancePolicyNo;
    }

    public String getInsurer() {
        return insurer;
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

    public String getOtherCharges() {
        return otherCharges;
    }

    public String getPremium() {
        return premium;
    }

    public String getRemark() {
        return remark;
    }

    public String getResubmit() {
        return resubmit;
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

    public void setDelayFillingMoney(String delayFillingMoney) {
        this.delayFillingMoney = delayFillingMoney;
    }

    /**
     * Accepts null, which leaves the order without an end date, and makes no comparison with
     * startDate.
     */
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

    /**
     * Stores id as given, and an empty string and null are both accepted and kept distinct.
     */
    public void setId(String id) {
        this.id = id;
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

    public void setLoseUpTons(String loseUpTons) {
        this.loseUpTons = loseUpTons;
    }

    public void setMediaInfo(String mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public void setOtherCharges(String otherCharges) {
        this.otherCharges = otherCharges;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResubmit(String resubmit) {
        this.resubmit = resubmit;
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

    /**
     * Like setEndDate, this accepts null and any long value, including one later than endDate.
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * Accepts null, which makes getState return null later rather than a default.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setToStationId(Integer toStationId) {
        this.toStationId = toStationId;
    }

    /**
     * Takes a primitive int, so type cannot be cleared back to a null state once set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUnloadingContact(String unloadingContact) {
        this.unloadingContact = unloadingContact;
    }

    public void setUnloadingContactPhone(String unloadingContactPhone) {
        this.unloadingContactPhone = unloadingContactPhone;
    }

    /**
     * Last setter, which stores weight as raw text with no check of unit or number.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
