/*
 * Implements ViewBinding with a RelativeLayout root that getRoot returns directly; it declares no
 * child-view fields.
 */
package com.prinelia.df.datav.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSearchBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;


    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
