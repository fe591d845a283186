/*
 * Implements ViewBinding with a LinearLayout root that getRoot returns unchanged; it declares no
 * child-view fields.
 */
package com.prinelia.df.datav.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopTruckBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
