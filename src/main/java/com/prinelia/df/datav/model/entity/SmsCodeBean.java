package com.prinelia.df.datav.model.entity;

/**
 * Reply of the SMS code request.
 */
public class SmsCodeBean {

    private boolean success;
    private String desc;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }
}
