/*
 * Holds one station's location, address and bookkeeping fields as mutable state, with one getter
 * and one setter per field and no logic between them. Every field has a reference type (String,
 * Long, Integer, Double or Object), so an instance from the implicit no-argument constructor has
 * all fields null until set. Unlike the order beans, it does not implement Serializable.
 */
package com.prinelia.df.datav.model.entity;

public class StationBean {
    private String belongToArea;
    private String city;
    /**
     * Typed Object, as are shipperId, shipperName, tenant and tenants; any value is accepted, so
     * readers must check the runtime type before casting or a ClassCastException follows.
     */
    private Object companyName;
    private String contactPhone;
    /**
     * A Long here, while the order records keep their times as Strings, so comparing times across
     * them needs conversion; unboxing a null createTime to long throws NullPointerException.
     */
    private Long createTime;
    private Integer createUser;
    private String detailAddress;

    /**
     * Kept apart from id with no link between them; setting one leaves the other unchanged.
     */
    private String ids;
    /**
     * Integer flags may be null. Compare them with equals or after a null check, because == on two
     * Integer objects compares identity and can be false for equal values outside the small cached
     * range.
     */
    private Integer isCommon;
    private Integer isDelete;
    /**
     * A boxed Double: a station without coordinates keeps null, and passing getLat() or getLng()
     * where a double is expected throws NullPointerException, so check for null first.
     */
    private Double lat;
    private Double lng;
    private String province;
    private String region;
    private Object shipperId;
    private Object shipperName;
    private String stationAddress;
    private String stationName;
    private Object tenant;
    private Object tenants;
    private Integer type;
    private Long updateTime;
    private Integer updateUser;
    private String id;

    public String getBelongToArea() {
        return belongToArea;
    }

    public String getCity() {
        return city;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getCreateUser() {
        return createUser;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getId() {
        return id;
    }

    public String getIds() {
        return ids;
    }

    public Integer getIsCommon() {
        return isCommon;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public Object getShipperId() {
        return shipperId;
    }

    public Object getShipperName() {
        return shipperName;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public String getStationName() {
        return stationName;
    }

    public Object getTenant() {
        return tenant;
    }

    public Object getTenants() {
        return tenants;
    }

    public Integer getType() {
        return type;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Integer getUpdateUser() {
        return updateUser;
    }

    /**
     * Setters store values without checks; setLat(200.0), for example, is kept as is, since no
     * range is enforced anywhere in the class.
     */
    public void setBelongToArea(String belongToArea) {
        this.belongToArea = belongToArea;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Integer createUser) {
        this.createUser = createUser;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setIsCommon(Integer isCommon) {
        this.isCommon = isCommon;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShipperId(Object shipperId) {
        this.shipperId = shipperId;
    }

    public void setShipperName(Object shipperName) {
        this.shipperName = shipperName;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTenant(Object tenant) {
        this.tenant = tenant;
    }

    public void setTenants(Object tenants) {
        this.tenants = tenants;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Integer updateUser) {
        this.updateUser = updateUser;
    }
}
