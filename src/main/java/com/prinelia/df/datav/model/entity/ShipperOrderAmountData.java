/*
 * Mutable holder for a status-and-counts result whose payload is a single DatasBean object rather
 * than a list, carrying two integer amounts. Only the nested DatasBean implements Serializable;
 * the outer class does not, so Java serialization of an outer instance throws
 * NotSerializableException.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

public class ShipperOrderAmountData {

    private int code;
    private int count;
    /**
     * Null until setDatas is called, so getDatas().getShipAmount() on an unpopulated instance
     * throws NullPointerException.
     */
    private DatasBean datas;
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

    public DatasBean getDatas() {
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

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(DatasBean datas) {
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

    public static class DatasBean implements Serializable {

        /**
         * Both amounts are primitive ints, so an unset amount reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int shipAmount;
        private int truckAmount;

        public int getShipAmount() {
            return shipAmount;
        }

        public int getTruckAmount() {
            return truckAmount;
        }

        public void setShipAmount(int shipAmount) {
            this.shipAmount = shipAmount;
        }

        public void setTruckAmount(int truckAmount) {
            this.truckAmount = truckAmount;
        }
    }
}
