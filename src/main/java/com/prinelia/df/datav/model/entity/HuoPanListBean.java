/*
 * Plain serializable data holders for a paged list of goods records. The outer bean carries the
 * result code, description, success flag and paging numbers, and wraps a Datas object whose list
 * holds one DatasBean per record, plus a total. The classes only store and return values through
 * plain accessors, with no validation, copying or derived values, so unset fields keep Java
 * defaults. DatasBean is a flatter row than HuoPanDetailBean.DatasBean: it adds id and orderCount,
 * drops ship info and uses different types for some shared names.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Changing fields then breaks reading instances that were serialized before the
 * change.
 */
public class HuoPanListBean implements Serializable {

    /**
     * Primitive envelope fields read 0 or false when never set, so an absent code looks the same
     * as a real 0.
     */
    private int code;
    /**
     * count sits beside Datas.total, and nothing here ties them to each other or to the list size:
     * count 0 with a three-item list is stored as is.
     */
    private int count;
    /**
     * Unlike the detail response, this wraps a list rather than one record. It is null until
     * setDatas runs, so a caller walking datas.getList() must guard both levels.
     */
    private Datas datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public Datas getDatas() {
        return datas;
    }

    public String getDesc() {
        return desc;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Independent of code: each setter changes only its own field.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(Datas datas) {
        this.datas = datas;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested wrapper pairing the page's row list with total. total is not computed from the
     * list, so total 120 with a 10-item list is kept as given.
     */
    public static class Datas implements Serializable {
        private List<DatasBean> list;
        /**
         * 总数
         */
        private int total;

        /**
         * Returns the live list or null; edits through it change this object.
         */
        public List<DatasBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<DatasBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Static nested row type. Compared with HuoPanDetailBean.DatasBean, it has id and orderCount,
     * keeps goodsLaveTonnage as a String and status as an int, and holds ship types as
     * ShipTypeListBean. Values copied between the two row types therefore need conversion.
     */
    public static class DatasBean implements Serializable {

        /**
         * 到达区域
         */

        private String arrivalArea;
        /**
         * 到达港口
         */
        private String arrivalPort;
        /**
         * 承运人姓名
         * 承运人电话
         */
        private String carrierName, carrierPhone;
        /**
         * 出发地区
         */
        private String departureArea;
        /**
         * 出发港
         */
        private String departurePort;
        /**
         * 过期日期
         */
        private String expirationDate;
        /**
         * 有效期范围
         */
        private String expirationDateRange;
        /**
         * 货物id
         */
        private String goodsId;
        /**
         * 货物lave吨位
         */
        private String goodsLaveTonnage;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 吨位
         */
        private String goodsTonnage;
        /**
         * 货物类型
         */
        private String goodsType;
        /**
         * 商品类型str
         */
        private String goodsTypeStr;
        /**
         * id
         */
        private String id;
        /**
         *装载日期
         */
        private String loadingDate;
        /**
         * 订单计数
         */
        private int orderCount;
        /**
         * 订单状态
         */
        private int orderStatus;
        /**
         * 运单状态str
         */
        private String orderStatusStr;
        /**
         * 货主名称
         * 货主电话
         */
        private String ownerName, ownerPhone;
        /**
         * 备注
         */
        private String remark;
        /**
         * 船舶id
         */
        private String shipId;
        /**
         * 船名
         */
        private String shipName;
        /**
         * 船舶类型json
         */
        private List<ShipTypeListBean> shipTypeJson;
        /**
         * 单价
         */
        private String singlePrice;
        /**
         * 状态
         */
        private int status;
        /**
         * str状态
         */
        private String statusStr;
        /**
         * 接订单id
         */
        private String takeOrderId;

        public String getArrivalArea() {
            return arrivalArea;
        }

        public String getArrivalPort() {
            return arrivalPort;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarrierPhone() {
            return carrierPhone;
        }

        public String getDepartureArea() {
            return departureArea;
        }

        public String getDeparturePort() {
            return departurePort;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getExpirationDateRange() {
            return expirationDateRange;
        }

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * Text, not a number: arithmetic needs parsing first, and parsing throws
         * NumberFormatException for non-numeric text.
         */
        public String getGoodsLaveTonnage() {
            return goodsLaveTonnage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTonnage() {
            return goodsTonnage;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsTypeStr() {
            return goodsTypeStr;
        }

        public String getId() {
            return id;
        }

        public String getLoadingDate() {
            return loadingDate;
        }

        /**
         * orderCount is a primitive int, so a record without it reads 0.
         */
        public int getOrderCount() {
            return orderCount;
        }

        /**
         * orderStatus and orderStatusStr are separate fields; setting one never updates the other.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public String getRemark() {
            return remark;
        }

        public String getShipId() {
            return shipId;
        }

        public String getShipName() {
            return shipName;
        }

        /**
         * Returns the live list or null. Its element type is ShipTypeListBean, not the detail
         * bean's ShipTypeBean.
         */
        public List<ShipTypeListBean> getShipTypeJson() {
            return shipTypeJson;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        /**
         * int here, unlike the String status of the detail bean. statusStr is a separate field
         * that setStatus does not update.
         */
        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getTakeOrderId() {
            return takeOrderId;
        }

        public void setArrivalArea(String arrivalArea) {
            this.arrivalArea = arrivalArea;
        }

        public void setArrivalPort(String arrivalPort) {
            this.arrivalPort = arrivalPort;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setCarrierPhone(String carrierPhone) {
            this.carrierPhone = carrierPhone;
        }

        public void setDepartureArea(String departureArea) {
            this.departureArea = departureArea;
        }

        public void setDeparturePort(String departurePort) {
            this.departurePort = departurePort;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setExpirationDateRange(String expirationDateRange) {
            this.expirationDateRange = expirationDateRange;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsLaveTonnage(String goodsLaveTonnage) {
            this.goodsLaveTonnage = goodsLaveTonnage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsTonnage(String goodsTonnage) {
            this.goodsTonnage = goodsTonnage;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsTypeStr(String goodsTypeStr) {
            this.goodsTypeStr = goodsTypeStr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoadingDate(String loadingDate) {
            this.loadingDate = loadingDate;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShipId(String shipId) {
            this.shipId = shipId;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        /**
         * Stores the given reference without copying, and null is accepted.
         */
        public void setShipTypeJson(List<ShipTypeListBean> shipTypeJson) {
            this.shipTypeJson = shipTypeJson;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setTakeOrderId(String takeOrderId) {
            this.takeOrderId = takeOrderId;
        }
    }


}
