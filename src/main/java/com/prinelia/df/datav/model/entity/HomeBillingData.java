/*
 * Holds one settlement summary together with the same status and paging envelope fields used by
 * the other response beans in this package. Unlike those, datas here is a single Datas object
 * rather than a list. Datas holds three amounts kept as Strings and twenty-four int fields, twelve
 * under a ship prefix and twelve under a truck prefix, each group split into Original and Road
 * states. Every member is a plain field with a getter and a setter; nothing is computed, validated
 * or tied to another field, so the values are exactly what was last set.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;

/**
 * 类描述：首页 结算数据
 */
public class HomeBillingData implements Serializable {

    /**
     * Primitive fields start at 0, and success at false, so an instance whose setters were never
     * called looks like a valid zero result rather than a missing one.
     */
    private int code;
    private int count;
    private String desc;
    /**
     * The three paging fields are independent: nothing derives pages from count and pageSize or
     * checks that pageFrom is in range.
     */
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * A single object, not a list; it stays null until setDatas is called, so
     * getDatas().getBalancedAmt() throws NullPointerException on an unfilled bean.
     */
    private Datas datas;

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

    public Datas getDatas() {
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

    public void setDatas(Datas datas) {
        this.datas = datas;
    }

    /**
     * Static nested and Serializable so it can be built on its own and serialized as part of the
     * outer bean.
     */
    public static class Datas implements Serializable {
        //结算金额
        private String balancedAmt;
        /**
         * Amounts are kept as Strings, so no arithmetic or number format check happens here; a
         * caller that adds them must parse them first and handle null or non-numeric text.
         */
        private String settlementAmt;
        /**
         * The ship Original group has four states: Audit, Completed, Refused and Underway.
         */
        private int shipOriginalAudit;
        private int shipOriginalCompleted;
        private int shipOriginalRefused;
        private int shipOriginalUnderway;
        /**
         * The ship Road group has eight states: Accept, Check, Completed, Recheck, Refused,
         * Unchecked, Underway and Unstart.
         */
        private int shipRoadAccept;
        private int shipRoadCheck;
        private int shipRoadCompleted;
        private int shipRoadRecheck;
        private int shipRoadRefused;
        private int shipRoadUnchecked;
        private int shipRoadUnderway;
        private int shipRoadUnstart;
        /**
         * Mirrors the four ship Original fields one for one under the truck prefix.
         */
        private int truckOriginalAudit;
        private int truckOriginalCompleted;
        private int truckOriginalRefused;
        private int truckOriginalUnderway;
        /**
         * Mirrors the eight ship Road fields one for one under the truck prefix.
         */
        private int truckRoadAccept;
        private int truckRoadCheck;
        private int truckRoadCompleted;
        private int truckRoadRecheck;
        private int truckRoadRefused;
        private int truckRoadUnchecked;
        private int truckRoadUnderway;
        private int truckRoadUnstart;
        /**
         * No relation among balancedAmt, unbalancedAmt and settlementAmt is kept; for example, the
         * bean does not check that balanced plus unbalanced equals settlement.
         */
        private String unbalancedAmt;

        /**
         * Each getter returns its field unchanged: String amounts come back as the exact text that
         * was set, or null, and the int fields come back as 0 when never set.
         */
        public String getBalancedAmt() {
            return balancedAmt;
        }

        public String getSettlementAmt() {
            return settlementAmt;
        }

        public int getShipOriginalAudit() {
            return shipOriginalAudit;
        }

        public int getShipOriginalCompleted() {
            return shipOriginalCompleted;
        }

        public int getShipOriginalRefused() {
            return shipOriginalRefused;
        }

        public int getShipOriginalUnderway() {
            return shipOriginalUnderway;
        }

        public int getShipRoadAccept() {
            return shipRoadAccept;
        }

        public int getShipRoadCheck() {
            return shipRoadCheck;
        }

        public int getShipRoadCompleted() {
            return shipRoadCompleted;
        }

        public int getShipRoadRecheck() {
            return shipRoadRecheck;
        }

        public int getShipRoadRefused() {
            return shipRoadRefused;
        }

        public int getShipRoadUnchecked() {
            return shipRoadUnchecked;
        }

        public int getShipRoadUnderway() {
            return shipRoadUnderway;
        }

        public int getShipRoadUnstart() {
            return shipRoadUnstart;
        }

        public int getTruckOriginalAudit() {
            return truckOriginalAudit;
        }

        public int getTruckOriginalCompleted() {
            return truckOriginalCompleted;
        }

        public int getTruckOriginalRefused() {
            return truckOriginalRefused;
        }

        public int getTruckOriginalUnderway() {
            return truckOriginalUnderway;
        }

        public int getTruckRoadAccept() {
            return truckRoadAccept;
        }

        public int getTruckRoadCheck() {
            return truckRoadCheck;
        }

        public int getTruckRoadCompleted() {
            return truckRoadCompleted;
        }

        public int getTruckRoadRecheck() {
            return truckRoadRecheck;
        }

        public int getTruckRoadRefused() {
            return truckRoadRefused;
        }

        public int getTruckRoadUnchecked() {
            return truckRoadUnchecked;
        }

        public int getTruckRoadUnderway() {
            return truckRoadUnderway;
        }

        public int getTruckRoadUnstart() {
            return truckRoadUnstart;
        }

        public String getUnbalancedAmt() {
            return unbalancedAmt;
        }

        /**
         * Setters store their argument as given, so negative ints, empty strings and null amounts
         * are all accepted without complaint.
         */
        public void setBalancedAmt(String balancedAmt) {
            this.balancedAmt = balancedAmt;
        }

        public void setSettlementAmt(String settlementAmt) {
            this.settlementAmt = settlementAmt;
        }

        public void setShipOriginalAudit(int shipOriginalAudit) {
            this.shipOriginalAudit = shipOriginalAudit;
        }

        public void setShipOriginalCompleted(int shipOriginalCompleted) {
            this.shipOriginalCompleted = shipOriginalCompleted;
        }

        public void setShipOriginalRefused(int shipOriginalRefused) {
            this.shipOriginalRefused = shipOriginalRefused;
        }

        public void setShipOriginalUnderway(int shipOriginalUnderway) {
            this.shipOriginalUnderway = shipOriginalUnderway;
        }

        public void setShipRoadAccept(int shipRoadAccept) {
            this.shipRoadAccept = shipRoadAccept;
        }

        public void setShipRoadCheck(int shipRoadCheck) {
            this.shipRoadCheck = shipRoadCheck;
        }

        public void setShipRoadCompleted(int shipRoadCompleted) {
            this.shipRoadCompleted = shipRoadCompleted;
        }

        public void setShipRoadRecheck(int shipRoadRecheck) {
            this.shipRoadRecheck = shipRoadRecheck;
        }

        public void setShipRoadRefused(int shipRoadRefused) {
            this.shipRoadRefused = shipRoadRefused;
        }

        public void setShipRoadUnchecked(int shipRoadUnchecked) {
            this.shipRoadUnchecked = shipRoadUnchecked;
        }

        public void setShipRoadUnderway(int shipRoadUnderway) {
            this.shipRoadUnderway = shipRoadUnderway;
        }

        public void setShipRoadUnstart(int shipRoadUnstart) {
            this.shipRoadUnstart = shipRoadUnstart;
        }

        public void setTruckOriginalAudit(int truckOriginalAudit) {
            this.truckOriginalAudit = truckOriginalAudit;
        }

        public void setTruckOriginalCompleted(int truckOriginalCompleted) {
            this.truckOriginalCompleted = truckOriginalCompleted;
        }

        public void setTruckOriginalRefused(int truckOriginalRefused) {
            this.truckOriginalRefused = truckOriginalRefused;
        }

        public void setTruckOriginalUnderway(int truckOriginalUnderway) {
            this.truckOriginalUnderway = truckOriginalUnderway;
        }

        public void setTruckRoadAccept(int truckRoadAccept) {
            this.truckRoadAccept = truckRoadAccept;
        }

        public void setTruckRoadCheck(int truckRoadCheck) {
            this.truckRoadCheck = truckRoadCheck;
        }

        public void setTruckRoadCompleted(int truckRoadCompleted) {
            this.truckRoadCompleted = truckRoadCompleted;
        }

        public void setTruckRoadRecheck(int truckRoadRecheck) {
            this.truckRoadRecheck = truckRoadRecheck;
        }

        public void setTruckRoadRefused(int truckRoadRefused) {
            this.truckRoadRefused = truckRoadRefused;
        }

        public void setTruckRoadUnchecked(int truckRoadUnchecked) {
            this.truckRoadUnchecked = truckRoadUnchecked;
        }

        public void setTruckRoadUnderway(int truckRoadUnderway) {
            this.truckRoadUnderway = truckRoadUnderway;
        }

        public void setTruckRoadUnstart(int truckRoadUnstart) {
            this.truckRoadUnstart = truckRoadUnstart;
        }

        public void setUnbalancedAmt(String unbalancedAmt) {
            this.unbalancedAmt = unbalancedAmt;
        }
    }
}
