/*
 * Holds a status envelope (code, success, desc, count and paging fields) whose payload datas is a
 * single String rather than a nested object; getters return fields and setters overwrite them with
 * no checks.
 */
package com.prinelia.df.datav.model.entity;

public class FileBean {
    private int code;
    private int count;
    /**
     * Kept as plain text, so any structure inside it is left for the caller to parse; it is null
     * until setDatas is called.
     */
    private String datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    /**
     * Defaults to false, so an instance whose success was never set reads as unsuccessful.
     */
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
