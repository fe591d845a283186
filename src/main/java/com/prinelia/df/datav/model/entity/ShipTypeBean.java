/*
 * Mutable holder for a status-and-counts result whose payload is a two-level list: each DatasBean
 * group carries its own list of TypeBean entries. Both levels implement the picker library's
 * IPickerViewData and return name as their display text, so groups and their types can be handed
 * to a picker directly. The outer class is not Serializable.
 */
package com.prinelia.df.datav.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShipTypeBean {

    private int code;
    private int count;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * The numeric fields are primitive ints, so an unset value reads as 0 and cannot be told apart
     * from a real 0.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements IPickerViewData {
        /**
         * groupNo is stored on both the group and each TypeBean, and nothing here keeps the two in
         * step, so setting it on one level leaves the other unchanged.
         */
        private String groupNo;
        private String name;
        private List<TypeBean> type;

        public String getGroupNo() {
            return groupNo;
        }

        public String getName() {
            return name;
        }

        // Text shown for this entry in the picker view
        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Returns the stored list itself, which is null until setType is called, so it must be
         * checked before iterating a group's entries.
         */
        public List<TypeBean> getType() {
            return type;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public static class TypeBean implements IPickerViewData {

            private String groupNo;
            private String name;
            private String name_en;
            private String no;


            public String getGroupNo() {
                return groupNo;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getNo() {
                return no;
            }

            /**
             * name_en is stored but never returned here, so the picker shows name only; a null
             * name gives the picker null text.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public void setNo(String no) {
                this.no = no;
            }
        }
    }
}
