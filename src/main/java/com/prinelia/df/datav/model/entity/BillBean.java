/*
 * Models a paged response: status fields (code, success, desc), paging counters (count, pageFrom,
 * pageSize, pages) and a list of DatasBean records in datas. The outer class and DatasBean both
 * implement Serializable, so an instance can go through Java serialization only if the list held
 * in datas is serializable too. No field is computed from another; pages, for instance, is stored
 * as given rather than derived from count and pageSize.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {

    /**
     * The int and boolean fields default to 0 and false, so an instance whose fields were never
     * set reads as code 0, count 0 and success false.
     */
    private int code;
    private int count;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    private String desc;
    /**
     * Null until setDatas is called. getDatas returns this same list reference, so changes made
     * through it show up in the bean.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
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

    public String getDesc() {
        return desc;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One record in the datas list. Every field is a String except target, a boxed Integer that
     * stays null when unset.
     */
    public static class DatasBean implements Serializable {

        /**
         * This count is a String, unlike the outer int count, so the two cannot be compared or
         * swapped without parsing.
         */
        private String count;
        private String createTime;
        private String des;
        private String description;
        private String discount;
        private String givingCredits;
        private String id;
        private String payOrderNum;
        private Integer target;

        public String getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDes() {
            return des;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscount() {
            return discount;
        }

        public String getGivingCredits() {
            return givingCredits;
        }

        public String getId() {
            return id;
        }

        public String getPayOrderNum() {
            return payOrderNum;
        }

        public Integer getTarget() {
            return target;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setGivingCredits(String givingCredits) {
            this.givingCredits = givingCredits;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPayOrderNum(String payOrderNum) {
            this.payOrderNum = payOrderNum;
        }

        public void setTarget(Integer target) {
            this.target = target;
        }
    }
}
