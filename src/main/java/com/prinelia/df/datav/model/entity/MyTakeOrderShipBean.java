/*
 * Holds a reply listing entries that can take an order. Each row has an id, a fleet name, a
 * transport number, an int single and a string isTopPush, all with getters only and filled by
 * deserialization.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the ships and fleets that can take an order.
 */
public class MyTakeOrderShipBean {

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
        private String transportNumber;
        /**
         * single is a primitive int, so an absent value reads as 0. isTopPush stays a string and
         * is null when absent.
         */
        private int single;
        private String isTopPush;

        public String getId() {
            return id;
        }

        public String getFleetName() {
            return fleetName;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public int getSingle() {
            return single;
        }

        public String getIsTopPush() {
            return isTopPush;
        }
    }
}
