package com.prinelia.df.datav.model.entity;

/**
 * Reply of the pallet status count.
 */
public class HuoPanStatusCountBean {

    private boolean success;
    private String desc;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }
}
