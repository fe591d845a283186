/*
 * Models the carriage history reply: a success flag, a desc message and a flat list of finished
 * carriages. Each item pairs area codes with area names for start and end, so names can be shown
 * while codes are used for matching. Start and end times arrive as Strings and are not parsed
 * here.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the carriage history list.
 */
public class HistoryBean {

    private boolean success;
    private String desc;
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String transportNumber;
        private String goodsName;
        private String goodsTypeCode;
        /**
         * Tonnage is a String while carrierPrice below is a double, so only the price can be used
         * in arithmetic without parsing.
         */
        private String loadingTonnage;
        /**
         * A double price is binary floating point, so sums can carry rounding error; 0.1 + 0.2
         * gives 0.30000000000000004. Format the value before showing it.
         */
        private double carrierPrice;
        private String startAreaCode;
        private String startAreaName;
        private String endAreaCode;
        private String endAreaName;
        private String startTime;
        private String endTime;

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTypeCode() {
            return goodsTypeCode;
        }

        public String getLoadingTonnage() {
            return loadingTonnage;
        }

        public double getCarrierPrice() {
            return carrierPrice;
        }

        public String getStartAreaCode() {
            return startAreaCode;
        }

        public String getStartAreaName() {
            return startAreaName;
        }

        public String getEndAreaCode() {
            return endAreaCode;
        }

        public String getEndAreaName() {
            return endAreaName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
