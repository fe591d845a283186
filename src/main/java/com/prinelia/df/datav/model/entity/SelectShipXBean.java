/*
 * Models one paged list response whose rows describe ships with tonnage and owner details. Each
 * row implements Serializable and BaseSelectShipRVBean, exposing its id and name through
 * getSelectRVId and getSelectRVName. The envelope itself is not Serializable, so rows can be
 * serialized on their own but the whole response cannot. Fields are set through setters without
 * validation, and unset object fields read as null.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

public class SelectShipXBean {

    private int code;
    private int count;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * Stored and returned by reference, without copying.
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

    public static class DatasBean implements Serializable, BaseSelectShipRVBean {

        private String assignTonnage;
        /**
         * The owner's name and phone are kept both as plain fields and as separate
         * encrypt-prefixed fields; this class does not derive one from the other.
         */
        private String encryptName;
        private String encryptPhone;
        private int id;
        private String name;
        private String shipownerId;
        private String shipownerName;
        private String shipownerPhone;
        /**
         * Integer rather than int, so it can stay null; code that unboxes it must handle null or
         * get a NullPointerException.
         */
        private Integer single;

        /**
         * Tonnage is returned as text, so any arithmetic on it requires parsing.
         */
        public String getAssignTonnage() {
            return assignTonnage;
        }

        public String getEncryptName() {
            return encryptName;
        }

        public String getEncryptPhone() {
            return encryptPhone;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Converts the int id to text by string concatenation, so it never returns null; an unset
         * id gives "0" and id 12 gives "12".
         */
        @Override
        public String getSelectRVId() {
            return id+"";
        }

        /**
         * Returns name directly, so a row with no name yields null.
         */
        @Override
        public String getSelectRVName() {
            return name;
        }

        public String getShipownerId() {
            return shipownerId;
        }

        public String getShipownerName() {
            return shipownerName;
        }

        public String getShipownerPhone() {
            return shipownerPhone;
        }

        public Integer getSingle() {
            return single;
        }

        public void setAssignTonnage(String assignTonnage) {
            this.assignTonnage = assignTonnage;
        }

        public void setEncryptName(String encryptName) {
            this.encryptName = encryptName;
        }

        public void setEncryptPhone(String encryptPhone) {
            this.encryptPhone = encryptPhone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShipownerId(String shipownerId) {
            this.shipownerId = shipownerId;
        }

        public void setShipownerName(String shipownerName) {
            this.shipownerName = shipownerName;
        }

        public void setShipownerPhone(String shipownerPhone) {
            this.shipownerPhone = shipownerPhone;
        }

        /**
         * Accepts null, after which getSingle returns null.
         */
        public void setSingle(Integer single) {
            this.single = single;
        }
    }
}
