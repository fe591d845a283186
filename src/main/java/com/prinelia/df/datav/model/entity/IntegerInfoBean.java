package com.prinelia.df.datav.model.entity;

/**
 * Reply whose datas is a number (unread message count).
 */
public class IntegerInfoBean {

    private boolean success;
    private String desc;
    private Integer datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDatas() {
        return datas;
    }
}
