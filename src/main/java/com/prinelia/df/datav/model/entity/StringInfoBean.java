/*
 * Holds a paged result whose payload is a single String rather than a structured object, beside
 * the same code, count, desc, paging and success fields as the other result classes here. It
 * implements Serializable, and every field is a primitive or a String, so a whole instance can be
 * written with Java serialization.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

public class StringInfoBean implements Serializable {
    private int code;
    private int count;
    /**
     * Kept as raw text, so any structure inside it must be parsed by the caller.
     */
    private String datas;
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

    public String getDatas() {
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

    public void setDatas(String datas) {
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
