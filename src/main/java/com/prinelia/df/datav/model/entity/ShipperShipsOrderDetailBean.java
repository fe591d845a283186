/*
 * Mutable holder for a status-and-counts result whose payload is one order record, typed as
 * ShipperShipsOrderListBean.DatasBean rather than a class of its own. Any field added to or
 * removed from that nested class therefore changes what this class carries too. Unlike the list
 * result, datas here is a single object and stays null until set.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

public class ShipperShipsOrderDetailBean implements Serializable {

    /**
     * Serialization works only because ShipperShipsOrderListBean.DatasBean also implements
     * Serializable; the counters are primitive ints that read 0 when unset.
     */
    private int code;
    private int count;
    private ShipperShipsOrderListBean.DatasBean datas;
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

    public ShipperShipsOrderListBean.DatasBean getDatas() {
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

    public void setDatas(ShipperShipsOrderListBean.DatasBean datas) {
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


}
