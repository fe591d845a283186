/*
 * Binds the tab strip and view pager of TrucksOrderFragment from the root view into its fields,
 * and releases them on unbind.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinelia.df.datav.R;

public class TrucksOrderFragment_ViewBinding implements Unbinder {
    private TrucksOrderFragment target;

    @UiThread
    public TrucksOrderFragment_ViewBinding(TrucksOrderFragment trucksOrderFragment, View view) {
        this.target = trucksOrderFragment;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class.
        trucksOrderFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        trucksOrderFragment.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrucksOrderFragment trucksOrderFragment = this.target;
        if (trucksOrderFragment != null) {
            // Nulling target first makes any later unbind throw the exception below instead of
            // clearing the fields twice.
            this.target = null;
            trucksOrderFragment.tabLayout = null;
            trucksOrderFragment.viewpager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
