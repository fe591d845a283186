/*
 * Holds a reply whose datas object describes one taken order. It carries ids, times and remarks as
 * strings, state codes as ints, tonnages as doubles, and a shipInfoJson that pairs a fleet with a
 * single ship. The fleet part repeats a tug's identity and status codes and lists its barges with
 * the same element type used for the single ship. All fields are read-only and filled by
 * deserialization.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the taken-order detail waiting for review.
 */
public class WaitForReviewBean {

    private boolean success;
    private String desc;
    private DatasBean datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String takeOrderId;
        /**
         * isAssign is a string here, while OrdersDetailBean keeps its isAssign as an Integer. The
         * time fields below are also raw strings, and this class does not parse them.
         */
        private String isAssign;
        private String eta;
        private String startTime;
        private String endTime;
        private String totalTime;
        private String remark;
        private String shipownerName;
        private String shipownerPhone;
        /**
         * state and orderStatus are primitive ints that read 0 when absent, so a 0 code cannot be
         * told apart from a missing one.
         */
        private int state;
        private int orderStatus;
        /**
         * The tonnages are primitive doubles that read 0.0 when absent, unlike the string tonnage
         * fields in OrdersDetailBean and FleetBean.
         */
        private double takeTonnage;
        private double goodsLaveTonnage;
        private ShipInfoJsonBean shipInfoJson;

        public String getTakeOrderId() {
            return takeOrderId;
        }

        public String getIsAssign() {
            return isAssign;
        }

        public String getEta() {
            return eta;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getShipownerName() {
            return shipownerName;
        }

        public String getShipownerPhone() {
            return shipownerPhone;
        }

        public int getState() {
            return state;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getTakeTonnage() {
            return takeTonnage;
        }

        public double getGoodsLaveTonnage() {
            return goodsLaveTonnage;
        }

        public ShipInfoJsonBean getShipInfoJson() {
            return shipInfoJson;
        }
    }

    /**
     * Holds a fleet and a single ship side by side. Either or both may be null when the reply
     * omits them, so callers check each before use.
     */
    public static class ShipInfoJsonBean {

        private FleetBean fleet;
        private HuoPanDetailBean.SingleBean single;

        public FleetBean getFleet() {
            return fleet;
        }

        public HuoPanDetailBean.SingleBean getSingle() {
            return single;
        }
    }

    /**
     * This type is separate from MyNewShapeInfoBean.FleetBean despite the same simple name. Its
     * tug fields match those of MyFleetInfoBean.DatasBean, adding mmsi, gpsId, serialNumber and
     * tunnage but dropping the id and the raw barge string.
     */
    public static class FleetBean {

        private String fleetName;
        private String tugId;
        private String tugName;
        private String mmsi;
        private String gpsId;
        private String serialNumber;
        private String tunnage;
        private Integer tugCameraStatus;
        private Integer tugOnlineStatus;
        private Integer tugTerminalStatus;
        private Integer tugVehicleStatus;
        private List<HuoPanDetailBean.SingleBean> bargeArrayJson;

        public String getFleetName() {
            return fleetName;
        }

        public String getTugId() {
            return tugId;
        }

        public String getTugName() {
            return tugName;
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

        public String getTunnage() {
            return tunnage;
        }

        public Integer getTugCameraStatus() {
            return tugCameraStatus;
        }

        public Integer getTugOnlineStatus() {
            return tugOnlineStatus;
        }

        public Integer getTugTerminalStatus() {
            return tugTerminalStatus;
        }

        public Integer getTugVehicleStatus() {
            return tugVehicleStatus;
        }

        public List<HuoPanDetailBean.SingleBean> getBargeArrayJson() {
            return bargeArrayJson;
        }
    }
}
