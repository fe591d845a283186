/*
 * Holds a minimal reply of only a success flag, which reads false when absent, and a desc text,
 * both read-only.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Reply of the shipper registration.
 */
public class RegisterCargoBean {

    private boolean success;
    private String desc;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }
}
