/*
 * Models the notice list reply: a success flag, a desc message and a flat list of notices. Each
 * notice holds its type and text, plus the order, take and ship ids and the route stations it
 * refers to. A handler therefore has the ids it needs to locate the related order.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the notice list.
 */
public class MessageBean {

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

        /**
         * createTime is kept as text and not parsed into a date.
         */
        private String createTime;
        private String noticeType;
        private String noticeDescribe;
        private String orderId;
        private String takeId;
        private String shipId;
        /**
         * isAssign is an int and isFleet a String, the same types as in HuoPanOrderListBean's
         * items, so both flags are read the same way in either place.
         */
        private int isAssign;
        private String isFleet;
        private String fromStation;
        private String toStation;

        public String getCreateTime() {
            return createTime;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public String getNoticeDescribe() {
            return noticeDescribe;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTakeId() {
            return takeId;
        }

        public String getShipId() {
            return shipId;
        }

        public int getIsAssign() {
            return isAssign;
        }

        public String getIsFleet() {
            return isFleet;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getToStation() {
            return toStation;
        }
    }
}
