/*
 * Binds a layout whose only exposed view is its ConstraintLayout root. The inflate overloads
 * inflate R.layout.activity_w_x_entry without attaching it, add the root to the parent only when
 * attachToParent is true, and then call bind.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;

public final class ActivityWXEntryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityWXEntryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWXEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWXEntryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; a true attachToParent with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.activity_w_x_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWXEntryBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so any view is accepted, but a root that is not a
        // ConstraintLayout makes this cast throw ClassCastException.
        return new ActivityWXEntryBinding((ConstraintLayout) rootView);
    }
}
