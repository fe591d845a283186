/*
 * Implements ViewBinding around one FrameLayout root, which getRoot returns as is; it exposes no
 * child views.
 */
package com.prinelia.df.datav.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBlankBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;


    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
