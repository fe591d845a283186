/*
 * Carries the same status and paging fields as the other response beans, but datas is a single
 * primitive boolean instead of a list. It therefore reads false until set and can never be null.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

public class BooleanInfoBean implements Serializable {

    private int code;
    private String desc;
    private int count;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * A primitive boolean, so a bean whose datas was never assigned reports false, the same as an
     * explicit false.
     */
    private boolean datas;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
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

    public boolean getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setDatas(boolean datas) {
        this.datas = datas;
    }
}
