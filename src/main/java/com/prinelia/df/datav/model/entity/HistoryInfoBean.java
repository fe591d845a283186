/*
 * Holds a paged list of records together with a status and paging envelope, as plain data that
 * only stores and returns values. The outer class carries the envelope fields and a list of
 * DatasBean records, and each DatasBean carries the fields of one record. Values enter only
 * through setters and leave only through getters, with no validation, derived value or required
 * call order. Both classes implement Serializable, so a filled instance can go through Java
 * serialization when the list object it holds is serializable too.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description：历史订单
 */
public class HistoryInfoBean implements Serializable {

    /**
     * These are primitives, so until a setter runs they read as 0, and success reads as false; an
     * unset value cannot be told apart from a real 0 or false.
     */
    private int code;
    private int count;
    private String desc;
    /**
     * The bean keeps no link between pageFrom, pageSize, pages and count: each holds whatever was
     * last set, and nothing here computes pages from count and pageSize.
     */
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * Null until setDatas is called, so callers must check it before iterating; the getter returns
     * the same list reference, so changes made through it are seen by this bean.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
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

    public boolean isSuccess() {
        return success;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so it is created without an outer instance; it needs Serializable for the
     * enclosing bean's list to serialize.
     */
    public static class DatasBean implements Serializable {

        /**
         * Price is a double and createTime a raw long; neither is rounded, converted or checked
         * here.
         */
        private double carrierPrice;
        private long createTime;
        private String endAreaCode;
        private String endAreaName;
        private String goodsName;
        private String goodsTypeCode;
        private String goodsTypeName;
        /**
         * A primitive int, so a record whose id was never set reads as 0.
         */
        private int id;
        private String startAreaCode;
        private String startAreaName;

        public double getCarrierPrice() {
            return carrierPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEndAreaCode() {
            return endAreaCode;
        }

        public String getEndAreaName() {
            return endAreaName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTypeCode() {
            return goodsTypeCode;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public int getId() {
            return id;
        }

        public String getStartAreaCode() {
            return startAreaCode;
        }

        public String getStartAreaName() {
            return startAreaName;
        }

        public void setCarrierPrice(double carrierPrice) {
            this.carrierPrice = carrierPrice;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndAreaCode(String endAreaCode) {
            this.endAreaCode = endAreaCode;
        }

        public void setEndAreaName(String endAreaName) {
            this.endAreaName = endAreaName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsTypeCode(String goodsTypeCode) {
            this.goodsTypeCode = goodsTypeCode;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStartAreaCode(String startAreaCode) {
            this.startAreaCode = startAreaCode;
        }

        public void setStartAreaName(String startAreaName) {
            this.startAreaName = startAreaName;
        }
    }
}
