/*
 * Holds a result envelope (code, count, desc, pageFrom, pageSize, success) around a DatasBean of
 * two strings, base64Str and value, all set and read through plain accessors with no checks.
 * Unlike the other envelopes here it has no pages field, and neither class implements
 * Serializable.
 */
package com.prinelia.df.datav.model.entity;

public class VerificationCodeBean {

    private int code;
    private int count;
    private DatasBean datas;
    private String desc;
    private int pageFrom;
    private int pageSize;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DatasBean {

        /**
         * base64Str is kept as the text given and is null until set; nothing here decodes it or
         * checks that it is valid Base64.
         */
        private String base64Str;
        /**
         * value is stored independently of base64Str, and nothing compares the two.
         */
        private String value;

        public String getBase64Str() {
            return base64Str;
        }

        public String getValue() {
            return value;
        }

        public void setBase64Str(String base64Str) {
            this.base64Str = base64Str;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
