/*
 * Holds a list of per-item records with position, route, camera, contact and weather details,
 * wrapped in the same status and paging envelope as the other beans here. Unlike the other two
 * beans, the envelope numbers are Integer wrappers, so they read as null until set. DatasBean
 * holds one record and points to a nested WeatherInfoBean and to a SupplementaryInfoBean type
 * declared inside ShipDetailInfoBean. Apart from getIsBelong, which replaces null with 0, every
 * member just stores or returns a field, with no validation and no required call order.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description：物流首页数据
 */
public class HomePageInfoBean implements Serializable {

    /**
     * Wrapper types stay null until set, and unboxing null throws: on a fresh bean, int n =
     * bean.getCount() throws NullPointerException, while Integer n = bean.getCount() gives null.
     */
    private Integer code;
    private Integer count;
    private String desc;
    private Integer pageFrom;
    private Integer pageSize;
    private Integer pages;
    /**
     * The only primitive in the envelope, so it defaults to false where the Integer fields default
     * to null.
     */
    private boolean success;
    /**
     * Null until setDatas is called; the getter hands back this same list reference rather than a
     * copy.
     */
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
     * Static nested and Serializable so records can be built alone and serialized inside the outer
     * list.
     */
    public static class DatasBean implements Serializable {

        /**
         * The four Object-typed fields (centerCameraNo, direction, leftCameraNo, rightCameraNo)
         * accept any value, so a reader must test its type with instanceof before casting; Java
         * serialization also throws NotSerializableException if the object held there is not
         * Serializable.
         */
        private Object centerCameraNo;
        /**
         * Each camera state is a String kept next to its Object-typed camera number; nothing here
         * keeps the two consistent.
         */
        private String centerCameraState;
        private String contact;
        private String contactPhone;
        private Object direction;
        private String endStation;
        private String fleetName;
        private String fromStation;
        private String goodsName;
        private String gpsId;
        private Integer id;
        /**
         * The one field whose getter substitutes a default; see getIsBelong.
         */
        private Integer isBelong;
        /**
         * Coordinates are Double wrappers, so a record without a position returns null, and
         * unboxing it into a double throws NullPointerException.
         */
        private Double lat;
        private Object leftCameraNo;
        private String leftCameraState;
        private Double lng;
        /**
         * Kept as text, so any numeric use needs parsing by the caller.
         */
        private String loadingTons;
        private String location;
        /**
         * onlineStatus, shipType, terminalStatus and vehicleStatus are raw Integer codes; this
         * class does not map or range-check them, and each may be null.
         */
        private Integer onlineStatus;
        private Object rightCameraNo;
        private String rightCameraState;
        private String serialNumber;
        private Integer shipType;
        private String shipperName;
        /**
         * Also a nullable Double; nothing here checks its range or sign.
         */
        private Double speed;
        private String startStation;
        /**
         * Typed as a class nested in ShipDetailInfoBean, so both beans share that type; whether
         * this field survives Java serialization depends on that class being Serializable.
         */
        private ShipDetailInfoBean.DatasBean.SupplementaryInfoBean supplementaryInfo;
        private Integer terminalStatus;
        private String toStation;
        private String transportCode;
        private String transportNumber;
        private String tripState;
        /**
         * Stored as a String, so no date parsing or time zone handling happens here.
         */
        private String updateTime;
        private Integer vehicleStatus;
        /**
         * Null until set; readers of weather fields must check it first.
         */
        private WeatherInfoBean weatherInfo;

        public Object getCenterCameraNo() {
            return centerCameraNo;
        }

        public String getCenterCameraState() {
            return centerCameraState;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public Object getDirection() {
            return direction;
        }

        public String getEndStation() {
            return endStation;
        }

        public String getFleetName() {
            return fleetName;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGpsId() {
            return gpsId;
        }

        public Integer getId() {
            return id;
        }

        /**
         * Returns 0 when isBelong is null, otherwise the stored value, so callers can unbox it
         * without a null check. For example, after setIsBelong(null) this returns 0, and after
         * setIsBelong(1) it returns 1.
         */
        public Integer getIsBelong() {
            if (isBelong == null) {
                return 0;
            }
            return isBelong;
        }

        public Double getLat() {
            return lat;
        }

        public Object getLeftCameraNo() {
            return leftCameraNo;
        }

        public String getLeftCameraState() {
            return leftCameraState;
        }

        public Double getLng() {
            return lng;
        }

        public String getLoadingTons() {
            return loadingTons;
        }

        public String getLocation() {
            return location;
        }

        public Integer getOnlineStatus() {
            return onlineStatus;
        }

        public Object getRightCameraNo() {
            return rightCameraNo;
        }

        public String getRightCameraState() {
            return rightCameraState;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public Integer getShipType() {
            return shipType;
        }

        public String getShipperName() {
            return shipperName;
        }

        public Double getSpeed() {
            return speed;
        }

        public String getStartStation() {
            return startStation;
        }

        public ShipDetailInfoBean.DatasBean.SupplementaryInfoBean getSupplementaryInfo() {
            return supplementaryInfo;
        }

        public Integer getTerminalStatus() {
            return terminalStatus;
        }

        public String getToStation() {
            return toStation;
        }

        public String getTransportCode() {
            return transportCode;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getTripState() {
            return tripState;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getVehicleStatus() {
            return vehicleStatus;
        }

        public WeatherInfoBean getWeatherInfo() {
            return weatherInfo;
        }

        /**
         * Accepts any object type, including null; the type read back later is whatever was stored
         * here.
         */
        public void setCenterCameraNo(Object centerCameraNo) {
            this.centerCameraNo = centerCameraNo;
        }

        public void setCenterCameraState(String centerCameraState) {
            this.centerCameraState = centerCameraState;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDirection(Object direction) {
            this.direction = direction;
        }

        public void setEndStation(String endStation) {
            this.endStation = endStation;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGpsId(String gpsId) {
            this.gpsId = gpsId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Stores null as given, so the value read back through getIsBelong can differ from what
         * was set: null in, 0 out.
         */
        public void setIsBelong(Integer isBelong) {
            this.isBelong = isBelong;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLeftCameraNo(Object leftCameraNo) {
            this.leftCameraNo = leftCameraNo;
        }

        public void setLeftCameraState(String leftCameraState) {
            this.leftCameraState = leftCameraState;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setLoadingTons(String loadingTons) {
            this.loadingTons = loadingTons;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setOnlineStatus(Integer onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setRightCameraNo(Object rightCameraNo) {
            this.rightCameraNo = rightCameraNo;
        }

        public void setRightCameraState(String rightCameraState) {
            this.rightCameraState = rightCameraState;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setShipType(Integer shipType) {
            this.shipType = shipType;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public void setSpeed(Double speed) {
            this.speed = speed;
        }

        public void setStartStation(String startStation) {
            this.startStation = startStation;
        }

        public void setSupplementaryInfo(ShipDetailInfoBean.DatasBean.SupplementaryInfoBean supplementaryInfo) {
            this.supplementaryInfo = supplementaryInfo;
        }

        public void setTerminalStatus(Integer terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public void setTransportCode(String transportCode) {
            this.transportCode = transportCode;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }

        public void setTripState(String tripState) {
            this.tripState = tripState;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVehicleStatus(Integer vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public void setWeatherInfo(WeatherInfoBean weatherInfo) {
            this.weatherInfo = weatherInfo;
        }

        /**
         * All nine fields are Strings with no parsing, so values such as temperature and humidity
         * stay as the exact text that was set and need converting before any arithmetic.
         */
        public static class WeatherInfoBean implements Serializable {

            /**
             * Kept as a String, so any leading zeros in the code are preserved as given.
             */
            private String adcode;
            private String city;
            private String humidity;
            private String province;
            private String reporttime;
            private String temperature;
            private String weather;
            private String winddirection;
            private String windpower;

            /**
             * Like the other weather getters, this returns the stored String or null, with no
             * trimming or default.
             */
            public String getAdcode() {
                return adcode;
            }

            public String getCity() {
                return city;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getProvince() {
                return province;
            }

            public String getReporttime() {
                return reporttime;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getWeather() {
                return weather;
            }

            public String getWinddirection() {
                return winddirection;
            }

            public String getWindpower() {
                return windpower;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setReporttime(String reporttime) {
                this.reporttime = reporttime;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public void setWinddirection(String winddirection) {
                this.winddirection = winddirection;
            }

            public void setWindpower(String windpower) {
                this.windpower = windpower;
            }
        }
    }
}
