/*
 * Holds a month string, a day string and a now flag, with accessors and a toString that quotes
 * month and day; nothing is validated.
 */
package com.prinelia.df.datav.model.entity;

public class CaptureDateBean {
    private String month;
    private String day;
    /**
     * Primitive boolean, so it is false until setNow(true) is called.
     */
    private boolean now;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    @Override
    public String toString() {
        return "CaptureDateBean{" +
                "month='" + month + '\'' +
                ", day='" + day + '\'' +
                ", now=" + now +
                '}';
    }
}
