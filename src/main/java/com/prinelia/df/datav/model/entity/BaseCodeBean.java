package com.prinelia.df.datav.model.entity;

/**
 * Code and desc of any reply, read by the observers before the reply is passed on.
 */
public class BaseCodeBean {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
