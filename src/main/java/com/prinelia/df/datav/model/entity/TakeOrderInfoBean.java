/*
 * Holds a paged result whose payload is a list of Datas records, each linking an order id, an
 * allocated weight, a CarrierInfo and a TakeInfo. The outer class and all three nested classes
 * implement Serializable, so the whole graph can go through Java serialization as long as each
 * list placed in it is itself serializable. Accessors read and write fields directly and store
 * references without copying.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * removing fields changes it, and instances serialized earlier then fail to read back.
 */
public class TakeOrderInfoBean implements Serializable {

    private int code;
    private int count;
    /**
     * Declared as List, which is not itself Serializable. The list passed to setDatas must be a
     * serializable implementation such as ArrayList, or writing the object fails with
     * NotSerializableException.
     */
    private List<Datas> datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<Datas> getDatas() {
        return datas;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(List<Datas> datas) {
        this.datas = datas;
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

    public static class Datas implements Serializable {
        /**
         * allocateWeight is text, not a number, so any sum across records needs parsing first.
         */
        private String allocateWeight;
        private CarrierInfo carrierInfo;
        private String id;
        /**
         * originalOrderId and id are separate strings, and nothing here keeps them in step.
         */
        private String originalOrderId;
        private TakeInfo takeInfo;

        public String getAllocateWeight() {
            return allocateWeight;
        }

        public CarrierInfo getCarrierInfo() {
            return carrierInfo;
        }

        public String getId() {
            return id;
        }

        public String getOriginalOrderId() {
            return originalOrderId;
        }

        public TakeInfo getTakeInfo() {
            return takeInfo;
        }

        public void setAllocateWeight(String allocateWeight) {
            this.allocateWeight = allocateWeight;
        }

        public void setCarrierInfo(CarrierInfo carrierInfo) {
            this.carrierInfo = carrierInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOriginalOrderId(String originalOrderId) {
            this.originalOrderId = originalOrderId;
        }

        public void setTakeInfo(TakeInfo takeInfo) {
            this.takeInfo = takeInfo;
        }
    }

    public static class TakeInfo implements Serializable {
        /**
         * A boxed Integer, so it can be null as distinct from 0. Unboxing it into an int while it
         * is null throws NullPointerException.
         */
        private Integer isShipowner;
        /**
         * lat and lng are primitives that read 0.0 when unset, so a missing position can't be told
         * from one at 0,0.
         */
        private double lat;
        private double lng;
        private String location;
        private String mmsi;

        private String shipId;
        private String shipName;
        /**
         * The same list reference is stored and returned, and it is null until set.
         */
        private List<String> shipPic;

        public Integer getIsShipowner() {
            return isShipowner;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getLocation() {
            return location;
        }

        public String getMmsi() {
            return mmsi;
        }

        public String getShipId() {
            return shipId;
        }

        public String getShipName() {
            return shipName;
        }

        public List<String> getShipPic() {
            return shipPic;
        }

        public void setIsShipowner(Integer isShipowner) {
            this.isShipowner = isShipowner;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMmsi(String mmsi) {
            this.mmsi = mmsi;
        }

        public void setShipId(String shipId) {
            this.shipId = shipId;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public void setShipPic(List<String> shipPic) {
            this.shipPic = shipPic;
        }
    }

    /**
     * Holds three String fields with no checks. Each stays null until its setter runs, and setting
     * null again is allowed.
     */
    public static class CarrierInfo implements Serializable {
        private String company;
        private String phone;
        private String userId;

        public String getCompany() {
            return company;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
