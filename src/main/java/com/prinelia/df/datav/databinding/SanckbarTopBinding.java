/*
 * Implements ViewBinding with a CardView root, and getRoot returns the stored rootView field
 * without any lookup.
 */
package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SanckbarTopBinding implements ViewBinding {

    @NonNull
    private CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
