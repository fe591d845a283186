/*
 * Holds a reply whose single datas object groups three lists: fleets by id and name, the user's
 * own ships, and ships shared with the user. The last two lists use the same ShipBean type. Every
 * field has only a getter, so values come from deserialization and stay null when absent.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the ship page: my fleets, my ships and ships shared with me.
 */
public class MyNewShapeInfoBean {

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

        private List<FleetBean> fleet;
        /**
         * my and share share the ShipBean type, so code that reads a ShipBean works on either
         * list. Any of the three lists may be null if the reply omits it.
         */
        private List<ShipBean> my;
        private List<ShipBean> share;

        public List<FleetBean> getFleet() {
            return fleet;
        }

        public List<ShipBean> getMy() {
            return my;
        }

        public List<ShipBean> getShare() {
            return share;
        }
    }

    public static class FleetBean {

        private String id;
        private String fleetName;

        public String getId() {
            return id;
        }

        public String getFleetName() {
            return fleetName;
        }
    }

    public static class ShipBean {

        private String id;
        private String transportNumber;
        private String fleetName;
        /**
         * Unlike the int transitSign in MyFleetInfoBean, this transitSign and the three status
         * codes below are boxed. Each may be null and must be checked before unboxing.
         */
        private Integer transitSign;
        private Integer cameraStatus;
        private Integer terminalStatus;
        private Integer vehicleStatus;

        public String getId() {
            return id;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getFleetName() {
            return fleetName;
        }

        public Integer getTransitSign() {
            return transitSign;
        }

        public Integer getCameraStatus() {
            return cameraStatus;
        }

        public Integer getTerminalStatus() {
            return terminalStatus;
        }

        public Integer getVehicleStatus() {
            return vehicleStatus;
        }
    }
}
