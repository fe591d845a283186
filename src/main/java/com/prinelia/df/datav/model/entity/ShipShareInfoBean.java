/*
 * Mutable data holder for a result made of a status (code, success, desc), counters (count,
 * pageFrom, pageSize, pages) and a payload that is a list of DatasBean records, each of which
 * nests two lists of phone entries. Every class here is a plain field container with one getter
 * and one setter per field and no other logic, so values arrive only through setters or reflection
 * and come back unchanged through getters. All four classes implement Serializable, so a whole
 * instance can be serialized as long as the list implementations and any values in Object-typed
 * fields are serializable too.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The numeric fields are boxed Integer, so each stays null until set, and unboxing one into an int
 * without a check throws NullPointerException; success is a primitive and reads false until set.
 * With no declared serialVersionUID, Java derives one from the class members, so adding, removing
 * or retyping a field changes it and stops older serialized instances from being read back.
 */
public class ShipShareInfoBean implements Serializable {

    private Integer code;
    private Integer count;
    private String desc;
    private Integer pageFrom;
    private Integer pageSize;
    private Integer pages;
    private boolean success;
    private List<DatasBean> datas;


    public Integer getCode() {
        return code;
    }

    public Integer getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getPageFrom() {
        return pageFrom;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPages() {
        return pages;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean; it is null until setDatas is called.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPageFrom(Integer pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One record of the payload. lat and lng are separate boxed Doubles, so either can be null on
     * its own and code that uses them as a pair must check both. fleetName is typed Object and
     * holds whatever value the populating code supplies, so callers must check its runtime type
     * before casting it.
     */
    public static class DatasBean implements Serializable {

        private Object fleetName;
        private Integer id;
        private Double lat;
        private Double lng;
        private String location;
        private Integer onlineStatus;
        private Integer shareSign;
        private Integer terminalStatus;
        private String transitSign;
        private String transportNumber;
        private Integer vehicleStatus;
        private String contact;
        private String contactPhone;
        /**
         * The two phone lists use different element types with mirrored field names:
         * BeSharedPhoneBean keeps an Integer id and an Object sharePhone, while SharePhoneBean
         * keeps a String id and a String beSharedPhone, so entries cannot move between the lists
         * without conversion.
         */
        private List<BeSharedPhoneBean> beSharedPhone;
        private List<SharePhoneBean> sharePhone;

        public List<BeSharedPhoneBean> getBeSharedPhone() {
            return beSharedPhone;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public Object getFleetName() {
            return fleetName;
        }

        public Integer getId() {
            return id;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getLocation() {
            return location;
        }

        public Integer getOnlineStatus() {
            return onlineStatus;
        }

        public List<SharePhoneBean> getSharePhone() {
            return sharePhone;
        }

        public Integer getShareSign() {
            return shareSign;
        }

        public Integer getTerminalStatus() {
            return terminalStatus;
        }

        public String getTransitSign() {
            return transitSign;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public Integer getVehicleStatus() {
            return vehicleStatus;
        }

        public void setBeSharedPhone(List<BeSharedPhoneBean> beSharedPhone) {
            this.beSharedPhone = beSharedPhone;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setFleetName(Object fleetName) {
            this.fleetName = fleetName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setOnlineStatus(Integer onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setSharePhone(List<SharePhoneBean> sharePhone) {
            this.sharePhone = sharePhone;
        }

        public void setShareSign(Integer shareSign) {
            this.shareSign = shareSign;
        }

        public void setTerminalStatus(Integer terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public void setTransitSign(String transitSign) {
            this.transitSign = transitSign;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }

        public void setVehicleStatus(Integer vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        /**
         * Because sharePhone is typed Object, reading it as text needs an instanceof check or
         * String.valueOf, and String.valueOf turns a null value into the four-letter text null.
         */
        public static class BeSharedPhoneBean implements Serializable {

            private Integer id;
            private Object sharePhone;

            public Integer getId() {
                return id;
            }

            public Object getSharePhone() {
                return sharePhone;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setSharePhone(Object sharePhone) {
                this.sharePhone = sharePhone;
            }
        }

        public static class SharePhoneBean implements Serializable {

            private String beSharedPhone;
            private String id;

            public String getBeSharedPhone() {
                return beSharedPhone;
            }

            public String getId() {
                return id;
            }

            public void setBeSharedPhone(String beSharedPhone) {
                this.beSharedPhone = beSharedPhone;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
