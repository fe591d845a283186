/*
 * Models a paged response whose datas list holds DatasBean day entries, each with day and month
 * strings, a date, a weekday, a today flag and a haveData int. Both levels override toString. The
 * outer one concatenates datas, so with a standard JDK list each element is printed through
 * DatasBean.toString. No field is derived or checked.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

public class CalendarListBean implements Serializable {

    private int code;
    private int count;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    private String desc;
    private List<DatasBean> datas;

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

    public List<DatasBean> getDatas() {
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

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * A datas list that was never set prints as null. Only desc is quoted; the other
     * fields are printed raw.
     */
    @Override
    public String toString() {
        return "CalendarListBean{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                ", count=" + count +
                ", pageFrom=" + pageFrom +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", success=" + success +
                ", datas=" + datas +
                '}';
    }

    public static class DatasBean implements Serializable {

        private String day;
        private String month;
        private int date;
        private int weekDay;
        /**
         * The field is isToday, but its accessors are isToday() and setToday(boolean). JavaBeans
         * introspection therefore sees a property named today, while Gson, which reads fields
         * directly, uses the name isToday.
         */
        private boolean isToday;
        /**
         * An int rather than a boolean. The class gives no meaning to particular values and
         * accepts any int.
         */
        private int haveData;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public int getDate() {
            return date;
        }

        public int getWeekDay() {
            return weekDay;
        }

        public boolean isToday() {
            return isToday;
        }

        public int getHaveData() {
            return haveData;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setWeekDay(int weekDay) {
            this.weekDay = weekDay;
        }

        public void setToday(boolean today) {
            isToday = today;
        }

        public void setHaveData(int haveData) {
            this.haveData = haveData;
        }

        /**
         * Prints day, date, weekDay, isToday and haveData but not month, so two entries that
         * differ only in month print the same text.
         */
        @Override
        public String toString() {
            return "DatasBean{" +
                    "day='" + day + '\'' +
                    ", date=" + date +
                    ", weekDay=" + weekDay +
                    ", isToday=" + isToday +
                    ", haveData=" + haveData +
                    '}';
        }
    }
}
