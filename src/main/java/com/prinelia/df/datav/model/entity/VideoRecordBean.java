/*
 * Holds a result envelope whose DatasBean carries three camera slots, center, left and right. Each
 * slot is a separate nested type with a cameraNo string and a url string. Values move only through
 * plain getters and setters, with no checks. The envelope is not Serializable, while DatasBean and
 * the three slot types are, so the payload can be serialized without its envelope.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

public class VideoRecordBean {

    private int code;
    private int count;
    /**
     * datas is null until set, and each slot inside it is also null until its own setter runs, so
     * callers must check both levels.
     */
    private DatasBean datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
    /**
     * pages is stored as given and is not computed from count or pageSize.
     */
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

    /**
     * Any slot may be absent: a DatasBean with only center set returns null from getLeft and
     * getRight.
     */
    public static class DatasBean  implements Serializable {

        private CenterBean center;
        private LeftBean left;
        private RightBean right;

        public CenterBean getCenter() {
            return center;
        }

        public LeftBean getLeft() {
            return left;
        }

        public RightBean getRight() {
            return right;
        }

        public void setCenter(CenterBean center) {
            this.center = center;
        }

        public void setLeft(LeftBean left) {
            this.left = left;
        }

        public void setRight(RightBean right) {
            this.right = right;
        }

        /**
         * CenterBean, RightBean and LeftBean have identical fields but are distinct types, so a
         * value from one slot cannot be assigned to another without copying its fields into a new
         * object.
         */
        public static class CenterBean implements Serializable {

            private String cameraNo;
            /**
             * url is kept as plain text; nothing here opens or validates it.
             */
            private String url;

            public String getCameraNo() {
                return cameraNo;
            }

            public String getUrl() {
                return url;
            }

            public void setCameraNo(String cameraNo) {
                this.cameraNo = cameraNo;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class RightBean implements Serializable {

            private String cameraNo;
            private String url;

            public String getCameraNo() {
                return cameraNo;
            }

            public String getUrl() {
                return url;
            }

            public void setCameraNo(String cameraNo) {
                this.cameraNo = cameraNo;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
        /**
         * As in the other slots, cameraNo and url are null until set.
         */
        public static class LeftBean implements Serializable {

            private String cameraNo;
            private String url;

            public String getCameraNo() {
                return cameraNo;
            }

            public String getUrl() {
                return url;
            }

            public void setCameraNo(String cameraNo) {
                this.cameraNo = cameraNo;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
