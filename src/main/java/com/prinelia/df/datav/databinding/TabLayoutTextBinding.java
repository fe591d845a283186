/*
 * Implements ViewBinding with a TextView root, and getRoot returns the stored rootView field
 * without any lookup.
 */
package com.prinelia.df.datav.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TabLayoutTextBinding implements ViewBinding {

    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
