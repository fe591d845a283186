/*
 * Plain mutable pair of a group number and a name, both null until set, with no checks in either
 * setter.
 */
package com.prinelia.df.datav.model.entity;

public class ShipTypeListBean {

    private String groupNo;
    private String name;

    public String getGroupNo() {
        return groupNo;
    }

    public String getName() {
        return name;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
