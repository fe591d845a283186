package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding rooted at a ConstraintLayout; getRoot returns that field as stored.
 */
public final class ActivityWXEntryBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
