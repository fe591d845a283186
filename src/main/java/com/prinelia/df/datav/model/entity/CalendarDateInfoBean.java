/*
 * Models a paged response whose datas list holds DatasBean2 records. Each record has a camera
 * number, compressUrl and printscreenUrl strings, a createDay string, a long createTime, an hours
 * int, ids and a transport number. A second nested type, DatasBean1, maps a JSON object keyed by
 * the strings "0" through "11" onto twelve lists of SlotBean, whose fields match DatasBean2 one
 * for one. DatasBean1 is not referenced by any field of the outer class, so the keyed form is a
 * separate target type from the list form. All the types implement Serializable and do no
 * validation.
 */
package com.prinelia.df.datav.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CalendarDateInfoBean implements Serializable {

    /**
     * Status and paging fields are primitives, so they read 0 or false when never set, while desc
     * and datas read null.
     */
    private int code;
    private int count;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    private String desc;
    /**
     * Null until assigned; getDatas returns the stored list itself, not a copy.
     */
    private List<DatasBean2> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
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

    public String getDesc() {
        return desc;
    }

    public List<DatasBean2> getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDatas(List<DatasBean2> datas) {
        this.datas = datas;
    }

    /**
     * One entry of datas. createTime is a primitive long and hours, id and transportId are ints,
     * so missing numbers read 0, while the String fields read null.
     */
    public static class DatasBean2 implements Serializable {

        private String cameraNo;
        private String compressUrl;
        private String createDay;
        private long createTime;
        /**
         * Any int is accepted; the class checks no range, so the caller must bound the value if it
         * indexes a fixed-size structure with it.
         */
        private int hours;
        private int id;
        private String printscreenUrl;
        private int transportId;
        private String transportNumber;

        public String getCameraNo() {
            return cameraNo;
        }

        public String getCompressUrl() {
            return compressUrl;
        }

        public String getCreateDay() {
            return createDay;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getHours() {
            return hours;
        }

        public int getId() {
            return id;
        }

        public String getPrintscreenUrl() {
            return printscreenUrl;
        }

        public int getTransportId() {
            return transportId;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public void setCameraNo(String cameraNo) {
            this.cameraNo = cameraNo;
        }

        public void setCompressUrl(String compressUrl) {
            this.compressUrl = compressUrl;
        }

        public void setCreateDay(String createDay) {
            this.createDay = createDay;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrintscreenUrl(String printscreenUrl) {
            this.printscreenUrl = printscreenUrl;
        }

        public void setTransportId(int transportId) {
            this.transportId = transportId;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }
    }

    public static class DatasBean1 implements Serializable {

        /**
         * The JSON key comes from the annotation value, not the Java field name. Changing the
         * quoted digit changes which JSON member fills this list.
         */
        @SerializedName("0")
        private List<SlotBean> slot0;
        @SerializedName("1")
        private List<SlotBean> slot1;
        /**
         * The fields follow the string order of their keys, with "10" and "11" sorting before "2",
         * not numeric order. Gson matches members by name, so this order has no effect on parsing.
         */
        @SerializedName("10")
        private List<SlotBean> slot10;
        @SerializedName("11")
        private List<SlotBean> slot11;
        @SerializedName("2")
        private List<SlotBean> slot2;
        @SerializedName("3")
        private List<SlotBean> slot3;
        @SerializedName("4")
        private List<SlotBean> slot4;
        @SerializedName("5")
        private List<SlotBean> slot5;
        @SerializedName("6")
        private List<SlotBean> slot6;
        @SerializedName("7")
        private List<SlotBean> slot7;
        @SerializedName("8")
        private List<SlotBean> slot8;
        @SerializedName("9")
        private List<SlotBean> slot9;

        /**
         * Each slot getter returns its stored list or null if that slot was never filled, so
         * callers iterating the twelve slots must check for null per slot.
         */
        public List<SlotBean> getSlot0() {
            return slot0;
        }

        public List<SlotBean> getSlot1() {
            return slot1;
        }

        public List<SlotBean> getSlot10() {
            return slot10;
        }

        public List<SlotBean> getSlot11() {
            return slot11;
        }

        public List<SlotBean> getSlot2() {
            return slot2;
        }

        public List<SlotBean> getSlot3() {
            return slot3;
        }

        public List<SlotBean> getSlot4() {
            return slot4;
        }

        public List<SlotBean> getSlot5() {
            return slot5;
        }

        public List<SlotBean> getSlot6() {
            return slot6;
        }

        public List<SlotBean> getSlot7() {
            return slot7;
        }

        public List<SlotBean> getSlot8() {
            return slot8;
        }

        public List<SlotBean> getSlot9() {
            return slot9;
        }

        public void setSlot0(List<SlotBean> slot0) {
            this.slot0 = slot0;
        }

        public void setSlot1(List<SlotBean> slot1) {
            this.slot1 = slot1;
        }

        public void setSlot10(List<SlotBean> slot10) {
            this.slot10 = slot10;
        }

        public void setSlot11(List<SlotBean> slot11) {
            this.slot11 = slot11;
        }

        public void setSlot2(List<SlotBean> slot2) {
            this.slot2 = slot2;
        }

        public void setSlot3(List<SlotBean> slot3) {
            this.slot3 = slot3;
        }

        public void setSlot4(List<SlotBean> slot4) {
            this.slot4 = slot4;
        }

        public void setSlot5(List<SlotBean> slot5) {
            this.slot5 = slot5;
        }

        public void setSlot6(List<SlotBean> slot6) {
            this.slot6 = slot6;
        }

        public void setSlot7(List<SlotBean> slot7) {
            this.slot7 = slot7;
        }

        public void setSlot8(List<SlotBean> slot8) {
            this.slot8 = slot8;
        }

        public void setSlot9(List<SlotBean> slot9) {
            this.slot9 = slot9;
        }

        /**
         * Has the same nine fields and types as DatasBean2 but is a separate class. A SlotBean
         * cannot be assigned to a DatasBean2, so converting between them means copying the fields
         * one by one.
         */
        public static class SlotBean implements Serializable {

            private String cameraNo;
            private String compressUrl;
            private String createDay;
            private long createTime;
            private int hours;
            private int id;
            private String printscreenUrl;
            private int transportId;
            private String transportNumber;

            public String getCameraNo() {
                return cameraNo;
            }

            public String getCompressUrl() {
                return compressUrl;
            }

            public String getCreateDay() {
                return createDay;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getPrintscreenUrl() {
                return printscreenUrl;
            }

            public int getTransportId() {
                return transportId;
            }

            public String getTransportNumber() {
                return transportNumber;
            }

            public void setCameraNo(String cameraNo) {
                this.cameraNo = cameraNo;
            }

            public void setCompressUrl(String compressUrl) {
                this.compressUrl = compressUrl;
            }

            public void setCreateDay(String createDay) {
                this.createDay = createDay;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrintscreenUrl(String printscreenUrl) {
                this.printscreenUrl = printscreenUrl;
            }

            public void setTransportId(int transportId) {
                this.transportId = transportId;
            }

            public void setTransportNumber(String transportNumber) {
                this.transportNumber = transportNumber;
            }
        }
    }
}
