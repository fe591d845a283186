/*
 * Holds a result envelope whose DatasBean describes one version entry: a download URL string, an
 * id, an isForce int, an int version and a description text. Fields are filled through setters and
 * read back unchanged, with no checks or derived values. Both the envelope and DatasBean implement
 * Serializable, so a whole VersionBean can go through Java serialization.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private int code;
    private int count;
    /**
     * datas is null until set, so callers must check it before reading any version field.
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

    public static class DatasBean implements Serializable {

        /**
         * apkUrl is stored as given; nothing here checks it or downloads from it.
         */
        private String apkUrl;
        private int id;
        /**
         * isForce is a plain int with no fixed set of values enforced here, and it reads 0 when
         * unset.
         */
        private int isForce;
        /**
         * version is an int, so entries can be compared numerically. An unset version reads 0,
         * which compares lower than any positive version.
         */
        private int version;
        private String versionDescription;

        public String getApkUrl() {
            return apkUrl;
        }

        public int getId() {
            return id;
        }

        public int getIsForce() {
            return isForce;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionDescription() {
            return versionDescription;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setVersionDescription(String versionDescription) {
            this.versionDescription = versionDescription;
        }
    }
}
