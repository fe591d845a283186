/*
 * Supplies a tab title to the tab layout library's CustomTabEntity interface, showing null as an
 * empty string and returning 0 for both icons.
 */
package com.prinelia.df.datav.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
