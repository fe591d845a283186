/*
 * Models a paged response whose datas list holds Datas entries, each pairing a String id with a
 * String length. Both classes implement Serializable. Status and paging fields are primitives that
 * read 0 or false when unset, while desc and datas read null.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

public class CarLengthData implements Serializable {

    private int code;
    private String desc;
    private int count;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * Null until setDatas is called; getDatas hands back the stored reference itself.
     */
    private List<Datas> datas;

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

    public List<Datas> getDatas() {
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

    public void setDatas(List<Datas> datas) {
        this.datas = datas;
    }

    /**
     * id and length are both text, so numeric sorting or comparison of lengths needs a parse by
     * the caller. As Strings, "12.5" sorts before "9.6" because '1' precedes '9'.
     */
    public static class Datas implements Serializable{
        private String id;
        private String length;

        public String getId() {
            return id;
        }

        public String getLength() {
            return length;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }
}
