/*
 * Plain mutable data holders for a paged result: a top-level object carries a status code, a
 * description, a success flag, paging numbers and a list of DatasBean records. Each record
 * describes one tracked item: stations, three camera slots, position and speed, several status
 * codes, transport and contact details, an optional WeatherInfoBean and a supplementaryInfo object
 * whose type is declared in ShipDetailInfoTwoBean. Every accessor reads or writes its field
 * directly, with no validation or copying. The one exception is getIsBelong, which turns a missing
 * value into 0.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance works only if every non-null value it reaches at runtime is
 * also serializable. That includes the List implementation passed to setDatas and the object held
 * in each record's supplementaryInfo.
 */
public class HomePageInfoTwoBean implements Serializable {

    /**
     * Boxed Integer fields stay null until set. Unboxing getCode(), getCount() or the paging
     * getters into an int throws NullPointerException when the value was never supplied.
     */
    private Integer code;
    private Integer count;
    private String desc;
    private Integer pageFrom;
    private Integer pageSize;
    private Integer pages;
    /**
     * Primitive boolean, unlike the boxed numbers above, so isSuccess() returns false when nothing
     * ever set it.
     */
    private boolean success;
    /**
     * setDatas stores the caller's list reference and getDatas hands back that same reference.
     * Changes made through either side are visible to the other, and the value may be null.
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
     * Static nested class, so records can be created without an enclosing HomePageInfoTwoBean
     * instance.
     */
    public static class DatasBean implements Serializable{

        /**
         * Every weather value is held as a String exactly as supplied. Nothing here parses
         * temperature, humidity or reporttime, so callers that need numbers or times must convert
         * them and handle malformed or null text themselves.
         */
        public static class WeatherInfoBean implements Serializable{

            private String adcode;
            private String province;
            private String city;
            private String weather;
            /**
             * Kept as text rather than a number. A value such as "23" must be parsed by the
             * reader, and an empty string or null passes through unchanged.
             */
            private String temperature;
            private String winddirection;
            private String windpower;
            private String humidity;
            private String reporttime;

            public String getAdcode() {
                return adcode;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getWeather() {
                return weather;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getWinddirection() {
                return winddirection;
            }

            public String getWindpower() {
                return windpower;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getReporttime() {
                return reporttime;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public void setWinddirection(String winddirection) {
                this.winddirection = winddirection;
            }

            public void setWindpower(String windpower) {
                this.windpower = windpower;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

            public void setReporttime(String reporttime) {
                this.reporttime = reporttime;
            }
        }

        private Integer id;
        private String serialNumber;
        private String startStation;
        private String endStation;
        /**
         * Typed as Object, so any value type can be stored here. Code reading a camera number must
         * check its runtime type before casting, because nothing constrains it to a string or a
         * number.
         */
        private Object leftCameraNo;
        private String leftCameraState;
        private Object centerCameraNo;
        private String centerCameraState;
        private Object rightCameraNo;
        private String rightCameraState;
        /**
         * Boxed Double, so a missing coordinate is null rather than 0.0. No range check is
         * applied; a value outside -180..180 or -90..90 is stored as given.
         */
        private Double lng;
        private Double lat;
        /**
         * Object like the camera numbers, so its runtime type depends entirely on what the setter
         * received.
         */
        private Object direction;
        /**
         * Stored without unit conversion or a sign check.
         */
        private Double speed;
        private String tripState;
        private String location;
        /**
         * These status codes are returned as-is, null included. Unlike isBelong, they get no
         * default in their getters.
         */
        private Integer onlineStatus;
        private Integer terminalStatus;
        private Integer vehicleStatus;
        private String gpsId;
        /**
         * Held as a String, not a date type, so its format and any ordering comparisons are the
         * caller's concern.
         */
        private String updateTime;
        private String fromStation;
        private String toStation;
        private String transportNumber;
        private String shipperName;
        private String transportCode;

        /**
         * Null until setWeatherInfo is called. Callers must check it before reading nested fields
         * such as city or weather.
         */
        private WeatherInfoBean weatherInfo;
        private String fleetName;
        /**
         * Text rather than a number, so summing tonnage across records requires parsing each value
         * first.
         */
        private String loadingTons;
        private Integer shipType;
        /**
         * The raw field may hold null. The null-to-0 mapping happens only in getIsBelong, not at
         * storage.
         */
        private Integer isBelong;
        private String contact;
        private String contactPhone;
        private String goodsName;
        /**
         * Declared public, so it can be read or replaced directly as well as through
         * getSupplementaryInfo and setSupplementaryInfo.
         */
        public ShipDetailInfoTwoBean.DatasBean.SupplementaryInfoBean supplementaryInfo;

        public Integer getId() {
            return id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getStartStation() {
            return startStation;
        }

        public String getEndStation() {
            return endStation;
        }

        public Object getLeftCameraNo() {
            return leftCameraNo;
        }

        public String getLeftCameraState() {
            return leftCameraState;
        }

        public Object getCenterCameraNo() {
            return centerCameraNo;
        }

        public String getCenterCameraState() {
            return centerCameraState;
        }

        public Object getRightCameraNo() {
            return rightCameraNo;
        }

        public String getRightCameraState() {
            return rightCameraState;
        }

        public Double getLng() {
            return lng;
        }

        public Double getLat() {
            return lat;
        }

        public Object getDirection() {
            return direction;
        }

        public Double getSpeed() {
            return speed;
        }

        public String getTripState() {
            return tripState;
        }

        public String getLocation() {
            return location;
        }

        public Integer getOnlineStatus() {
            return onlineStatus;
        }

        public Integer getTerminalStatus() {
            return terminalStatus;
        }

        public Integer getVehicleStatus() {
            return vehicleStatus;
        }

        public String getGpsId() {
            return gpsId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getToStation() {
            return toStation;
        }

        public ShipDetailInfoTwoBean.DatasBean.SupplementaryInfoBean getSupplementaryInfo() {
            return supplementaryInfo;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getTransportCode() {
            return transportCode;
        }


        public String getFleetName() {
            return fleetName;
        }

        public String getLoadingTons() {
            return loadingTons;
        }

        public Integer getShipType() {
            return shipType;
        }

        /**
         * Never returns null. An unset or null field yields 0, and any other value comes back
         * unchanged, so 1 returns 1. Copying a record via getIsBelong into setIsBelong therefore
         * turns a stored null into 0.
         */
        public Integer getIsBelong() {
            return isBelong == null ? 0 : isBelong;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public WeatherInfoBean getWeatherInfo() {
            return weatherInfo;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setStartStation(String startStation) {
            this.startStation = startStation;
        }

        public void setEndStation(String endStation) {
            this.endStation = endStation;
        }

        public void setLeftCameraNo(Object leftCameraNo) {
            this.leftCameraNo = leftCameraNo;
        }

        public void setLeftCameraState(String leftCameraState) {
            this.leftCameraState = leftCameraState;
        }

        public void setCenterCameraNo(Object centerCameraNo) {
            this.centerCameraNo = centerCameraNo;
        }

        public void setCenterCameraState(String centerCameraState) {
            this.centerCameraState = centerCameraState;
        }

        public void setRightCameraNo(Object rightCameraNo) {
            this.rightCameraNo = rightCameraNo;
        }

        public void setRightCameraState(String rightCameraState) {
            this.rightCameraState = rightCameraState;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setDirection(Object direction) {
            this.direction = direction;
        }

        public void setSpeed(Double speed) {
            this.speed = speed;
        }

        public void setTripState(String tripState) {
            this.tripState = tripState;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setOnlineStatus(Integer onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setTerminalStatus(Integer terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public void setVehicleStatus(Integer vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public void setGpsId(String gpsId) {
            this.gpsId = gpsId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        /**
         * Stores the given reference without copying it, so later changes to that object show up
         * in this record.
         */
        public void setSupplementaryInfo(ShipDetailInfoTwoBean.DatasBean.SupplementaryInfoBean supplementaryInfo) {
            this.supplementaryInfo = supplementaryInfo;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public void setTransportCode(String transportCode) {
            this.transportCode = transportCode;
        }


        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public void setLoadingTons(String loadingTons) {
            this.loadingTons = loadingTons;
        }

        public void setShipType(Integer shipType) {
            this.shipType = shipType;
        }

        /**
         * Accepts null. The stored value stays null, and only the getter substitutes 0.
         */
        public void setIsBelong(Integer isBelong) {
            this.isBelong = isBelong;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setWeatherInfo(WeatherInfoBean weatherInfo) {
            this.weatherInfo = weatherInfo;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
