/*
 * Holds a reply listing priced products. Each row has an id, a count kept as a string and a price
 * as a primitive double, all read-only and filled by deserialization.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the VIP product prices.
 */
public class VipPriceBean {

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
        /**
         * count is text, not a number, so parse it before arithmetic; a missing price reads as
         * 0.0.
         */
        private String count;
        private double price;

        public String getId() {
            return id;
        }

        public String getCount() {
            return count;
        }

        public double getPrice() {
            return price;
        }
    }
}
