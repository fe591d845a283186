/*
 * Models the fleet info reply. datas is one object, not a list: a fleet's name, its tug's id, name
 * and four status codes, and the barges. The barges use HuoPanDetailBean.SingleBean, so barge
 * entries share one shape with that other reply.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the order fleet info: one fleet with its tug and barges.
 */
public class FleetInfoBean {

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

        private String fleetName;
        private String tugId;
        private String tugName;
        /**
         * The status codes are boxed Integers, so a missing value reads null. Comparing one to an
         * int unboxes it and throws NullPointerException.
         */
        private Integer tugCameraStatus;
        private Integer tugOnlineStatus;
        private Integer tugTerminalStatus;
        private Integer tugVehicleStatus;
        /**
         * The element type comes from HuoPanDetailBean, so changing that class changes what this
         * list holds.
         */
        private List<HuoPanDetailBean.SingleBean> bargeArray;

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

        public List<HuoPanDetailBean.SingleBean> getBargeArray() {
            return bargeArray;
        }
    }
}
