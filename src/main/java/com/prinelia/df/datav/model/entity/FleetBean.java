/*
 * Holds a status envelope (code, success, desc, count and paging fields) and a list of DatasBean
 * entries. Each entry describes a tug with its fleet name, ids, several int status fields, a
 * tunnage string and bargeArrayJson kept as a String. BargeBean is a separate holder for a barge's
 * index, transport number, id and two int flags, and no field in this file refers to it. All three
 * classes are Serializable mutable holders whose accessors only store and return fields.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in any of the three classes, so each gets one derived from its
 * shape, and any field change breaks reading older serialized copies. The list set into datas must
 * also be serializable for writeObject to succeed.
 */
public class FleetBean implements Serializable {

    private int code;
    private int count;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list reference, so edits made through it change this object.
     */
    public List<DatasBean> getDatas() {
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

    public void setDatas(List<DatasBean> datas) {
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

    public static class DatasBean implements Serializable {

        /**
         * Stored as a raw String; nothing in this file turns it into BargeBean objects.
         */
        private String bargeArrayJson;
        private String fleetName;
        private String id;
        /**
         * isTopPush and the four tug status fields are ints, so any integer is accepted; nothing
         * here limits them to particular codes, and an unset one reads as 0.
         */
        private int isTopPush;
        private int tugCameraStatus;
        private String tugId;
        private String tugName;
        private int tugOnlineStatus;
        private int tugTerminalStatus;
        private int tugVehicleStatus;
        /**
         * tunnage is a String, stored verbatim without any numeric check.
         */
        private String tunnage;

        public String getBargeArrayJson() {
            return bargeArrayJson;
        }

        public String getFleetName() {
            return fleetName;
        }

        public String getId() {
            return id;
        }

        public int getIsTopPush() {
            return isTopPush;
        }

        public int getTugCameraStatus() {
            return tugCameraStatus;
        }

        public String getTugId() {
            return tugId;
        }

        public String getTugName() {
            return tugName;
        }

        public int getTugOnlineStatus() {
            return tugOnlineStatus;
        }

        public int getTugTerminalStatus() {
            return tugTerminalStatus;
        }

        public int getTugVehicleStatus() {
            return tugVehicleStatus;
        }

        public String getTunnage() {
            return tunnage;
        }

        public void setBargeArrayJson(String bargeArrayJson) {
            this.bargeArrayJson = bargeArrayJson;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsTopPush(int isTopPush) {
            this.isTopPush = isTopPush;
        }

        public void setTugCameraStatus(int tugCameraStatus) {
            this.tugCameraStatus = tugCameraStatus;
        }

        public void setTugId(String tugId) {
            this.tugId = tugId;
        }

        public void setTugName(String tugName) {
            this.tugName = tugName;
        }

        public void setTugOnlineStatus(int tugOnlineStatus) {
            this.tugOnlineStatus = tugOnlineStatus;
        }

        public void setTugTerminalStatus(int tugTerminalStatus) {
            this.tugTerminalStatus = tugTerminalStatus;
        }

        public void setTugVehicleStatus(int tugVehicleStatus) {
            this.tugVehicleStatus = tugVehicleStatus;
        }

        public void setTunnage(String tunnage) {
            this.tunnage = tunnage;
        }
    }

    public static class BargeBean implements Serializable {

        /**
         * cameraIsNull and isChoose are int flags rather than booleans, so any integer can be set,
         * and an unset value reads as 0.
         */
        private int cameraIsNull;
        private String index;
        private int isChoose;
        private String transportNumber;

        public int getCameraIsNull() {
            return cameraIsNull;
        }

        public String getIndex() {
            return index;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public void setCameraIsNull(int cameraIsNull) {
            this.cameraIsNull = cameraIsNull;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Declared after its accessors; where a field sits in the source does not affect them, and
         * the value stays null until setId is called.
         */
        private String id;
    }
}
