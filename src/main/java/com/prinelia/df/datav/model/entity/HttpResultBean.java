/*
 * A generic result wrapper: it carries an int status code, a count, paging numbers, a success flag
 * and a description, plus a payload of any type T.
 */
package com.prinelia.df.datav.model.entity;

public class HttpResultBean<T> {

    /**
     * Primitive fields default to 0 or false when never set, so a missing value cannot be told
     * apart from a real 0.
     */
    private int code;
    private int count;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * The payload type is fixed by the type argument. It may be a single object, a list or null.
     */
    private T datas;
    private String desc;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public T getDatas() {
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

    public void setDatas(T datas) {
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
