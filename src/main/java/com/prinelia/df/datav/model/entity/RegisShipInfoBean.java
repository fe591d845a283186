/*
 * Holds the same status and paging envelope as ProductConfigBean (code, success, desc, count and
 * page counters), but with an untyped payload and without Serializable.
 */
package com.prinelia.df.datav.model.entity;

public class RegisShipInfoBean {

    private int code;
    private int count;
    /**
     * Typed Object, so any value can be stored, and a reader must check its runtime type, for
     * example with instanceof, before casting; it is null when never set.
     */
    private Object datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
    /**
     * Paging counters are plain ints, and nothing here relates pages to count and pageSize or
     * rejects negative values.
     */
    private int pages;
    private boolean success;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public Object getDatas() {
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

    public void setDatas(Object datas) {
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
