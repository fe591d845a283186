/*
 * Holds a reply whose datas object describes one order. It covers the goods, weights and prices,
 * origin and destination, dates, three sets of contacts, flags for what the user may do, and one
 * entry per party that took part of the order. All fields are read-only and filled by
 * deserialization. Most values arrive as strings, so callers parse them before any arithmetic or
 * comparison.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the order detail.
 */
public class OrdersDetailBean {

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

        private String goodsName;
        private String goodsTypeName;
        /**
         * Weights and prices are strings, not numbers. Code that sums or compares them must parse
         * them itself and handle null or non-numeric text.
         */
        private String weight;
        private String surplusWeight;
        private String singlePrice;
        private String goodsFullPrice;
        private String fromArea;
        private String toArea;
        private String fromStation;
        private String toStation;
        /**
         * The start and end dates are boxed Longs, so a missing date reads as null. Unboxing one
         * without a check throws NullPointerException.
         */
        private Long startDate;
        private Long endDate;
        /**
         * The contact fields form three separate sets: contact and contactPhone; shippingContact
         * and shippingContactPhone; and the consignee's name, phone and designation. Each field is
         * nullable on its own.
         */
        private String contact;
        private String contactPhone;
        private String shippingContact;
        private String shippingContactPhone;
        private String consigneeName;
        private String consigneePhone;
        private String consigneeDesignation;
        private String remark;
        /**
         * shipType and loseFreeTransit are plain strings, and this class neither parses nor
         * validates them.
         */
        private String shipType;
        private String loseFreeTransit;
        /**
         * isAssign and isComplete are nullable Integer codes. canClose and canComplete below are
         * primitive booleans that read false when the reply omits them.
         */
        private Integer isAssign;
        private Integer isComplete;
        private boolean canClose;
        private boolean canComplete;
        /**
         * orderTakeVos has one entry per taker, holding the ship name, the owner's name and phone,
         * and the assigned tonnage as a string. The list itself may be null.
         */
        private List<OrderTakeVosBean> orderTakeVos;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public String getWeight() {
            return weight;
        }

        public String getSurplusWeight() {
            return surplusWeight;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getGoodsFullPrice() {
            return goodsFullPrice;
        }

        public String getFromArea() {
            return fromArea;
        }

        public String getToArea() {
            return toArea;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getToStation() {
            return toStation;
        }

        public Long getStartDate() {
            return startDate;
        }

        public Long getEndDate() {
            return endDate;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getShippingContact() {
            return shippingContact;
        }

        public String getShippingContactPhone() {
            return shippingContactPhone;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getConsigneeDesignation() {
            return consigneeDesignation;
        }

        public String getRemark() {
            return remark;
        }

        public String getShipType() {
            return shipType;
        }

        public String getLoseFreeTransit() {
            return loseFreeTransit;
        }

        public Integer getIsAssign() {
            return isAssign;
        }

        public Integer getIsComplete() {
            return isComplete;
        }

        public boolean isCanClose() {
            return canClose;
        }

        public boolean isCanComplete() {
            return canComplete;
        }

        public List<OrderTakeVosBean> getOrderTakeVos() {
            return orderTakeVos;
        }

        public static class OrderTakeVosBean {

            private String shipName;
            private String shipownerName;
            private String shipownerPhone;
            private String assignTonnage;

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
        }
    }
}
