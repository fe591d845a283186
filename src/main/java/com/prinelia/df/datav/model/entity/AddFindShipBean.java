/*
 * Mutable holder for the fields of one ship-finding entry, each with a plain getter and setter and
 * no checks. The primitive fields floatingDays, freeDate, loadingTons and userId read as 0 until
 * set, so an unset value cannot be told apart from zero.
 */
package com.prinelia.df.datav.model.entity;

public class AddFindShipBean {

    private String contactPhone;
    /**
     * firstLevelCode, secondLevelCode and thirdLevelCode are kept as three separate Strings, and
     * nothing here ties them together or checks that they agree.
     */
    private String firstLevelCode;
    private int floatingDays;
    /**
     * freeDate is stored as a double, so a fractional value such as 2.5 is kept as given, just
     * like a whole number.
     */
    private double freeDate;
    private String loadingAddress;
    private double loadingTons;
    private String remark;
    private String secondLevelCode;
    private String shipPortName;
    private String thirdLevelCode;
    /**
     * transportId is the only numeric field that is a wrapper, so it alone can be null to mean not
     * set.
     */
    private Integer transportId;
    private String transportNumber;
    private int userId;

    public String getContactPhone() {
        return contactPhone;
    }

    public String getFirstLevelCode() {
        return firstLevelCode;
    }

    public int getFloatingDays() {
        return floatingDays;
    }

    public double getFreeDate() {
        return freeDate;
    }

    public String getLoadingAddress() {
        return loadingAddress;
    }

    public double getLoadingTons() {
        return loadingTons;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecondLevelCode() {
        return secondLevelCode;
    }

    public String getShipPortName() {
        return shipPortName;
    }

    public String getThirdLevelCode() {
        return thirdLevelCode;
    }

    public Integer getTransportId() {
        return transportId;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setFirstLevelCode(String firstLevelCode) {
        this.firstLevelCode = firstLevelCode;
    }

    public void setFloatingDays(int floatingDays) {
        this.floatingDays = floatingDays;
    }

    public void setFreeDate(double freeDate) {
        this.freeDate = freeDate;
    }

    public void setLoadingAddress(String loadingAddress) {
        this.loadingAddress = loadingAddress;
    }

    /**
     * Takes any double, including negative values or NaN, and enforces no range before storing it.
     */
    public void setLoadingTons(double loadingTons) {
        this.loadingTons = loadingTons;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondLevelCode(String secondLevelCode) {
        this.secondLevelCode = secondLevelCode;
    }

    public void setShipPortName(String shipPortName) {
        this.shipPortName = shipPortName;
    }

    public void setThirdLevelCode(String thirdLevelCode) {
        this.thirdLevelCode = thirdLevelCode;
    }

    public void setTransportId(Integer transportId) {
        this.transportId = transportId;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    /**
     * userId is a primitive int, so it cannot be cleared to null once set.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
}
