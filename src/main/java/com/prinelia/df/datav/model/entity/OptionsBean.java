/*
 * Holds a reply whose datas list uses DataBean, a type from this same package. The fields have
 * only getters and stay null or false when absent.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the port tree.
 */
public class OptionsBean {

    private boolean success;
    private String desc;
    private List<DataBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public List<DataBean> getDatas() {
        return datas;
    }
}
