/*
 * Holds a paged result whose payload is a list of DatasDTO records, each carrying status ints,
 * text fields, a long reportTime and an optional LocDTO with x and y coordinates. The wrapper
 * fields match the other result classes in this package, and only the type of datas differs. Every
 * accessor reads or writes its field directly, with no checks and no copies, so callers that share
 * a list or a LocDTO see each other's changes.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

public class Status5InfoBean {

    private int code;
    private int count;
    /**
     * setDatas keeps the list reference it is given, and getDatas returns that same reference. It
     * is null until set, so callers must check it before iterating.
     */
    private List<DatasDTO> datas;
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

    public List<DatasDTO> getDatas() {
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

    public void setDatas(List<DatasDTO> datas) {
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
     * One record in the datas list. All numeric fields default to 0, and all String and LocDTO
     * fields default to null.
     */
    public static class DatasDTO {

        private String direction;
        private int gpsId;
        /**
         * id is a String while gpsId is an int, so the two can't be compared without converting
         * one of them.
         */
        private String id;
        private int interval;
        /**
         * Null until setLoc is called, so getLoc().getX() throws NullPointerException on a record
         * that has no location.
         */
        private LocDTO loc;
        private int motionStatus;
        private int onlineStatus;
        private String reportContent;
        private String reportLocation;
        /**
         * Stored as a long, so values beyond the int range fit. This class does no unit or
         * time-zone conversion.
         */
        private long reportTime;
        private String serialNumber;
        /**
         * speed, like direction, is kept as text rather than a number. Any arithmetic needs the
         * caller to parse it, and parsing non-numeric text throws NumberFormatException.
         */
        private String speed;
        private int terminalStatus;

        public String getDirection() {
            return direction;
        }

        public int getGpsId() {
            return gpsId;
        }

        public String getId() {
            return id;
        }

        public int getInterval() {
            return interval;
        }

        public LocDTO getLoc() {
            return loc;
        }

        public int getMotionStatus() {
            return motionStatus;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getReportContent() {
            return reportContent;
        }

        public String getReportLocation() {
            return reportLocation;
        }

        public long getReportTime() {
            return reportTime;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSpeed() {
            return speed;
        }

        public int getTerminalStatus() {
            return terminalStatus;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setGpsId(int gpsId) {
            this.gpsId = gpsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setLoc(LocDTO loc) {
            this.loc = loc;
        }

        public void setMotionStatus(int motionStatus) {
            this.motionStatus = motionStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setReportContent(String reportContent) {
            this.reportContent = reportContent;
        }

        public void setReportLocation(String reportLocation) {
            this.reportLocation = reportLocation;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setTerminalStatus(int terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        /**
         * A plain pair of doubles. Both read 0.0 when unset, so an unset location and one at 0,0
         * look the same.
         */
        public static class LocDTO {

            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public void setX(double x) {
                this.x = x;
            }

            public void setY(double y) {
                this.y = y;
            }
        }
    }
}
