/*
 * Holds a status envelope (code, success, desc, count and paging fields) plus a list of Datas
 * entries, each with a contract name, id and photo address string. Neither class validates, copies
 * or derives a value. Both implement Serializable, so an instance can go through Java
 * serialization provided the list assigned to datas is itself serializable.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in Datas, so the JVM derives one from the class shape,
 * and adding, removing or retyping a field makes older serialized copies unreadable.
 */
public class ContractData implements Serializable {

    private int code;
    private int count;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    private List<Datas> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until setDatas is called.
     */
    public List<Datas> getDatas() {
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

    public void setDatas(List<Datas> datas) {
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

    public static class Datas implements Serializable {

        private String contractName;
        private String id;
        private String contractPhotoAddress;

        public String getContractName() {
            return contractName;
        }

        public String getContractPhotoAddress() {
            return contractPhotoAddress;
        }

        public String getId() {
            return id;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setContractPhotoAddress(String contractPhotoAddress) {
            this.contractPhotoAddress = contractPhotoAddress;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
