/*
 * Wraps one response about a waybill: a status envelope of code, desc and success, paging
 * counters, and a nested DatasBean with the waybill's detail values. It has no annotations, so a
 * JSON mapper using default naming fills each field from the key with the same name. The object
 * under "datas" becomes a DatasBean.
 */
package com.prinelia.df.datav.model.entity;

public class WayBillDetailBean {

    /**
     * These are primitive fields, so absent keys leave code, count and the paging values at 0 and
     * success at false. A missing success therefore reads the same as an explicit false.
     */
    private int code;
    private DatasBean datas;
    private String desc;
    private boolean success;
    private int count;
    private int pageSize;
    private int pages;
    private int pageFrom;

    public int getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A static nested class, so it can be created without an enclosing WayBillDetailBean instance,
     * as a reflective mapper needs. All its fields are Strings, including the tonnage, and default
     * to null.
     */
    public static class DatasBean {

        private String isAssign;
        private String loadingPic;
        private String refuseReason;
        private String settleTonnage;
        private String state;
        private String unloadingPic;

        public String getIsAssign() {
            return isAssign;
        }

        public void setIsAssign(String isAssign) {
            this.isAssign = isAssign;
        }

        public String getLoadingPic() {
            return loadingPic;
        }

        public void setLoadingPic(String loadingPic) {
            this.loadingPic = loadingPic;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getSettleTonnage() {
            return settleTonnage;
        }

        public void setSettleTonnage(String settleTonnage) {
            this.settleTonnage = settleTonnage;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUnloadingPic() {
            return unloadingPic;
        }

        public void setUnloadingPic(String unloadingPic) {
            this.unloadingPic = unloadingPic;
        }
    }

}
