/*
 * Models a goods list reply in two layers: datas is a Datas wrapper and the items sit in its list,
 * so callers go through getDatas().getList(). DatasBean is a nested class of GoodsBean, not of
 * Datas. IndexBean reuses it for its own list, so a field added here appears in both replies.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the cargo hall and my-pallet lists: datas.list holds the goods.
 */
public class GoodsBean {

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

        /**
         * There are no null checks at either layer, so callers must handle a missing datas or list
         * themselves.
         */
        private List<DatasBean> list;

        public List<DatasBean> getList() {
            return list;
        }
    }

    public static class DatasBean {

        private String id;
        private String originalOrderNum;
        private String goodsName;
        /**
         * Weight and surplus weight are Strings: shown as sent, and parsed before comparing or
         * summing.
         */
        private String weight;
        private String surplusWeight;
        private String fromStation;
        private String toStation;
        private String startDate;
        /**
         * stateStr is display text beside the numeric state below. Both come from the reply and
         * nothing here keeps them in step.
         */
        private String stateStr;
        private int state;
        private int isAssign;

        public String getId() {
            return id;
        }

        public String getOriginalOrderNum() {
            return originalOrderNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getWeight() {
            return weight;
        }

        public String getSurplusWeight() {
            return surplusWeight;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getToStation() {
            return toStation;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStateStr() {
            return stateStr;
        }

        public int getState() {
            return state;
        }

        public int getIsAssign() {
            return isAssign;
        }
    }
}
