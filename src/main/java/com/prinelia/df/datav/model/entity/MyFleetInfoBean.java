/*
 * Holds a reply of a success flag, a desc text and a list of fleet rows. Each row carries its
 * tug's identity and status codes, and its barges twice: once as a raw string and once as a parsed
 * list. Every field has only a getter, so values come from deserialization and read null, false or
 * 0 when the reply omits them.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of my fleets: tug, barges and transit sign of each fleet.
 */
public class MyFleetInfoBean {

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

    public static class DatasBean {

        private String id;
        private String fleetName;
        private String tugId;
        private String tugName;
        /**
         * The tug status codes are boxed Integers, so an absent value reads as null and must be
         * checked before unboxing.
         */
        private Integer tugCameraStatus;
        private Integer tugOnlineStatus;
        private Integer tugTerminalStatus;
        private Integer tugVehicleStatus;
        /**
         * transitSign is a primitive int, so a missing value reads as 0, not null.
         */
        private int transitSign;
        /**
         * bargeArray holds the barges as raw text, while bargeArrayJson holds them as a list of
         * the element type HuoPanDetailBean uses. Nothing in this class keeps the two in step.
         */
        private String bargeArray;
        private List<HuoPanDetailBean.SingleBean> bargeArrayJson;

        public String getId() {
            return id;
        }

        public String getFleetName() {
            return fleetName;
        }

        public String getTugId() {
            return tugId;
        }

        public String getTugName() {
            return tugName;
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

        public int getTransitSign() {
            return transitSign;
        }

        public String getBargeArray() {
            return bargeArray;
        }

        public List<HuoPanDetailBean.SingleBean> getBargeArrayJson() {
            return bargeArrayJson;
        }
    }
}
