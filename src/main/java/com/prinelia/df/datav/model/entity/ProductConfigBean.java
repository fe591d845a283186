/*
 * Holds a status-and-paging envelope: code, success and desc fields, paging counters, and a
 * DatasBean payload with two text fields. Both the outer class and DatasBean implement
 * Serializable, so the whole object graph can go through Java serialization.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; any change to
 * fields or methods gives a different value, which affects reading back instances serialized
 * earlier.
 */
public class ProductConfigBean implements Serializable{

    private int code;
    private int count;
    /**
     * Null until setDatas is called; callers reading the tips must check it first.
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

    public static class DatasBean implements Serializable{

        private String consumerTips;
        private String warmPrompt;

        public String getConsumerTips() {
            return consumerTips;
        }

        public String getWarmPrompt() {
            return warmPrompt;
        }

        public void setConsumerTips(String consumerTips) {
            this.consumerTips = consumerTips;
        }

        public void setWarmPrompt(String warmPrompt) {
            this.warmPrompt = warmPrompt;
        }
    }
}
