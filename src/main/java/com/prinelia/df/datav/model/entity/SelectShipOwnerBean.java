/*
 * Models one paged list response whose rows describe ship owners by id, name, phone, identity card
 * number, state, tenant and user id. It has the same envelope fields as the other list responses:
 * a code, a success flag, a description and paging counters. It is a plain mutable bean with no
 * validation, so unset object fields read as null and unset numeric ones as 0 or false.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

public class SelectShipOwnerBean {

    private int code;
    private int count;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * Held by reference: setDatas keeps the caller's list and getDatas returns it without copying.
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


    /**
     * The identifiers are of mixed types: id and tenant are ints that default to 0, while userId
     * is a String that stays null until set.
     */
    public static class DatasBean {

        private int id;
        private String identityCardNum;
        private String name;
        private String phone;
        /**
         * State is kept as text; this class does not restrict it to any set of values.
         */
        private String state;
        private int tenant;
        private String userId;

        public int getId() {
            return id;
        }

        public String getIdentityCardNum() {
            return identityCardNum;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getState() {
            return state;
        }

        public int getTenant() {
            return tenant;
        }

        public String getUserId() {
            return userId;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stored as given, without format or length checks.
         */
        public void setIdentityCardNum(String identityCardNum) {
            this.identityCardNum = identityCardNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTenant(int tenant) {
            this.tenant = tenant;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
