/*
 * Exposes a layout's LinearLayout root through ViewBinding, with getRoot returning the rootView
 * field as a LinearLayout.
 */
package com.prinelia.df.datav.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPriceBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
