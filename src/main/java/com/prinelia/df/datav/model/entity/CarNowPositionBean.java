/*
 * Holds one response with a status envelope (code, success, desc, count and paging numbers) and a
 * single nested DatasBean carrying one position record. Both classes are plain mutable holders:
 * each getter returns its field and each setter overwrites it, with no validation, copying or
 * derived values, so fields can be filled in any order. Unset fields keep Java defaults: 0 for
 * ints, false for success, and null for desc and datas.
 */
package com.prinelia.df.datav.model.entity;

public class CarNowPositionBean {

    private int code;
    private int count;
    /**
     * This is a single object rather than a list, unlike the list-valued datas in ContractData and
     * FleetBean; it stays null until setDatas is called, so getDatas().getLat() on an unfilled
     * bean throws NullPointerException.
     */
    private DatasBean datas;
    private String desc;
    /**
     * The paging fields are independent of one another: nothing recomputes pages from count and
     * pageSize, so count 45 with pageSize 20 leaves pages at whatever was set.
     */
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

    public DatasBean getDatas() {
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

    public void setDatas(DatasBean datas) {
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

    public static class DatasBean {
        private String country;
        private String adr;
        private String city;
        private String province;
        private String drc;
        private String spd;
        /**
         * lat and lon are primitive doubles, so a DatasBean whose coordinates were never set reads
         * as 0.0, 0.0, which cannot be told apart from a real value at that point; the other
         * fields are Strings stored verbatim.
         */
        private double lat;
        private double lon;
        private String mil;
        private String utc;

        public String getAdr() {
            return adr;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getDrc() {
            return drc;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getMil() {
            return mil;
        }

        public String getProvince() {
            return province;
        }

        public String getSpd() {
            return spd;
        }

        public String getUtc() {
            return utc;
        }

        public void setAdr(String adr) {
            this.adr = adr;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDrc(String drc) {
            this.drc = drc;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setMil(String mil) {
            this.mil = mil;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSpd(String spd) {
            this.spd = spd;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }
    }
}
