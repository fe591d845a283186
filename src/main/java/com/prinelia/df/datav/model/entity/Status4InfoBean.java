/*
 * Holds one paged result: a status code, a count, a description, paging numbers, a success flag
 * and one DatasDTO payload. Each field has a plain getter and setter with no checks, so the ints
 * read 0, success reads false, and datas and desc read null until they are set. DatasDTO takes
 * every member of HomePageInfoBean.DatasBean by inheritance and adds only roadState.
 */
package com.prinelia.df.datav.model.entity;

public class Status4InfoBean {

    private int code;
    private int count;
    /**
     * A single object, not a list, and null until setDatas is called.
     */
    private DatasDTO datas;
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

    public DatasDTO getDatas() {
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

    public void setDatas(DatasDTO datas) {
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

    public static class DatasDTO extends HomePageInfoBean.DatasBean {

        /**
         * Defaults to 0 when never set, so an unset road state can't be told apart from a real 0.
         */
        private int roadState;

        public int getRoadState() {
            return roadState;
        }

        public void setRoadState(int roadState) {
            this.roadState = roadState;
        }
    }
}
