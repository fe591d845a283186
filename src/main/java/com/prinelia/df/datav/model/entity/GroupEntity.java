package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Group of the capture calendar list: a header and its rows.
 */
public class GroupEntity {

    private String header;
    private List<CalendarDateInfoBean.DatasBean2> children;

    public String getHeader() {
        return header;
    }

    public List<CalendarDateInfoBean.DatasBean2> getChildren() {
        return children;
    }
}
