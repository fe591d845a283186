/*
 * Holds the same envelope fields as the other result beans, but its payload datas is a single
 * String rather than a nested object, so there is no inner type and nothing is parsed. All fields
 * move through plain getters and setters, and the class does not implement Serializable.
 */
package com.prinelia.df.datav.model.entity;

public class VideoRecordHlsBean {

    private int code;
    private int count;
    /**
     * datas is kept as raw text and is null until set; nothing here splits or interprets it.
     */
    private String datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
    /**
     * pages, pageFrom and pageSize are stored separately and never checked against each other or
     * against count.
     */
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
