/*
 * Models the waybill list reply. datas wraps the list, so items are reached with
 * getDatas().getList(). Each item ties a take record to an order number and to the ship carrying
 * it. It also holds the ship owner's contact, the assigned tonnage, the times, and the device
 * fields mmsi, gpsId and serialNumber. Int status codes for the order, GPS and camera sit beside
 * them.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of my waybills: datas.list holds the taken orders.
 */
public class HuoPanOrderListBean {

    private boolean success;
    private String desc;
    private Datas datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public Datas getDatas() {
        return datas;
    }

    public static class Datas {

        private List<DatasBean> list;

        public List<DatasBean> getList() {
            return list;
        }
    }

    public static class DatasBean {

        /**
         * takeId and the other ids are Strings, not numbers, so they compare as text; "007" and
         * "7" differ.
         */
        private String takeId;
        private String roadOrderNum;
        private String stateStr;
        private String shipId;
        private String shipName;
        private String shipownerName;
        private String shipownerPhone;
        private String assignTonnage;
        private String startTime;
        private String endTime;
        /**
         * The total time is taken as sent. This class does not compute it from the start and end
         * times.
         */
        private String useTotalTime;
        /**
         * isFleet is a String while isAssign below is an int, so checking isFleet needs a string
         * comparison, not a numeric one.
         */
        private String isFleet;
        private String mmsi;
        private String gpsId;
        private String serialNumber;
        /**
         * The status fields are primitive ints, so an absent value reads 0. This class gives no
         * meaning to any value.
         */
        private int orderStatus;
        private int isAssign;
        private int gpsStatus;
        private int cameraStatus;

        public String getTakeId() {
            return takeId;
        }

        public String getRoadOrderNum() {
            return roadOrderNum;
        }

        public String getStateStr() {
            return stateStr;
        }

        public String getShipId() {
            return shipId;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipownerName() {
            return shipownerName;
        }

        public String getShipownerPhone() {
            return shipownerPhone;
        }

        public String getAssignTonnage() {
            return assignTonnage;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUseTotalTime() {
            return useTotalTime;
        }

        public String getIsFleet() {
            return isFleet;
        }

        public String getMmsi() {
            return mmsi;
        }

        public String getGpsId() {
            return gpsId;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getIsAssign() {
            return isAssign;
        }

        public int getGpsStatus() {
            return gpsStatus;
        }

        public int getCameraStatus() {
            return cameraStatus;
        }
    }
}
