/*
 * Holds a paged result envelope (code, count, desc, paging numbers, success flag) and a nested
 * DatasBean of trade-status strings. It has no logic: each member is a plain getter or setter.
 * Nothing links the fields to each other, so a caller must read code, success and the DatasBean
 * strings separately. Unset ints read 0, success reads false and datas reads null.
 */
package com.prinelia.df.datav.model.util.pay.bean;

public class CheckBean {

    private int code;
    private int count;
    /**
     * Null until setDatas is called, so callers reading trade state need a null check first.
     */
    private DatasBean datas;
    private String desc;
    /**
     * pageFrom, pageSize and pages are stored exactly as given; no paging arithmetic is done here.
     */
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

    /**
     * Accessors keep the underscore in their names, such as getResult_code, so any property name
     * derived from them matches the snake_case fields.
     */
    public static class DatasBean {

        private String result_code;
        private String return_code;
        private String trade_state;
        private String trade_state_desc;

        public String getResult_code() {
            return result_code;
        }

        public String getReturn_code() {
            return return_code;
        }

        public String getTrade_state() {
            return trade_state;
        }

        public String getTrade_state_desc() {
            return trade_state_desc;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }

        public void setTrade_state(String trade_state) {
            this.trade_state = trade_state;
        }

        public void setTrade_state_desc(String trade_state_desc) {
            this.trade_state_desc = trade_state_desc;
        }
    }
}
