/*
 * Implements ViewBinding with a RelativeLayout root, and getRoot returns the stored rootView field
 * with no lookup or check.
 */
package com.prinelia.df.datav.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShipRegisterPortBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
