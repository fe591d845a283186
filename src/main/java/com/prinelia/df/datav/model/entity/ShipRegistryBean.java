/*
 * Holds a paged result of registry entries: status and paging values plus a datas list of name and
 * no pairs. The entry class implements the picker library's IPickerViewData interface, so a list
 * of entries can be handed to a picker, which shows each option using the text from
 * getPickerViewText.
 */
package com.prinelia.df.datav.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShipRegistryBean {

    /**
     * success reads false and the int fields read 0 until their setters run.
     */
    private boolean success;
    private String desc;
    private int code;
    private int count;
    private int pages;
    private int pageFrom;
    private int pageSize;
    /**
     * datas is null until setDatas is called, so passing getDatas() to a picker before then passes
     * null.
     */
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getPages() {
        return pages;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements IPickerViewData {

        private String name;
        /**
         * no is kept as a String, so text such as leading zeros is stored as given instead of
         * being turned into a number.
         */
        private String no;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        /**
         * Returns name, so the picker shows each entry's name and not its no; an entry whose name
         * was never set yields null display text.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
