/*
 * Models the find-ship list reply: success and desc describe the call, and datas holds one
 * DatasBean per listed ship. Only the inner item is Serializable. A single item can be stored as a
 * Serializable extra to pass to another screen, but the reply wrapper cannot.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the find-ship list.
 */
public class FindShipBean {

    private boolean success;
    private String desc;
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Serializable with no serialVersionUID declared, so the JVM derives one from the class shape.
     * Adding or removing members changes that id, and data written before the change will no
     * longer read back.
     */
    public static class DatasBean implements Serializable {

        private int id;
        private String transportId;
        private String transportNumber;
        private String shipPortName;
        /**
         * freeDate is a number, not text like the other fields, so it must be formatted before
         * display.
         */
        private long freeDate;
        /**
         * Days and tons are Strings: they are shown as sent and must be parsed before any
         * arithmetic.
         */
        private String floatingDays;
        private String loadingTons;
        private String loadingAddress;
        private String contactPhone;
        private String remark;
        private String userId;
        private String username;
        /**
         * These flags are plain ints. This class gives no meaning to their values and checks none.
         */
        private int isVip;
        private int completeState;
        private int gpsIsNull;
        private int cameraIsNull;

        public int getId() {
            return id;
        }

        public String getTransportId() {
            return transportId;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getShipPortName() {
            return shipPortName;
        }

        public long getFreeDate() {
            return freeDate;
        }

        public String getFloatingDays() {
            return floatingDays;
        }

        public String getLoadingTons() {
            return loadingTons;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getCompleteState() {
            return completeState;
        }

        public int getGpsIsNull() {
            return gpsIsNull;
        }

        public int getCameraIsNull() {
            return cameraIsNull;
        }
    }
}
