/*
 * Holds the server reply for a WeChat payment order. The fields success and desc report whether
 * the order worked, and datas carries the values a WeChat pay request needs. Gson fills the
 * private fields directly, and the class has only getters.
 */
package com.prinelia.df.datav.model.util.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat unified order: the fields of the pay request.
 */
public class PayInfoBean {

    private boolean success;
    private String desc;
    private DatasBean datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the JSON key "package" is mapped onto package_.
         */
        @SerializedName("package")
        private String package_;
        private String noncestr;
        /**
         * Kept as a string, as it is received.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackage_() {
            return package_;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
