package com.prinelia.df.datav.model.entity;

/**
 * Banner entry of the home pages (url of the picture, platform it is meant for).
 */
public class BannerData {

    private String url;
    private int platform;

    public String getUrl() {
        return url;
    }

    public int getPlatform() {
        return platform;
    }
}
