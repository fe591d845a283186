/*
 * Pairs a month number with an enabled flag. Both read 0 and false until the setters run, and
 * nothing checks the range of month.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Month cell of the month picker.
 */
public class MonthBean {

    private int month;
    private boolean enaBled;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public boolean isEnaBled() {
        return enaBled;
    }

    public void setEnaBled(boolean enaBled) {
        this.enaBled = enaBled;
    }
}
