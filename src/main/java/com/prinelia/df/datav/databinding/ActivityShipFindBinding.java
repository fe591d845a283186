/*
 * Implements ViewBinding for a LinearLayout root; getRoot only returns rootView, and no child
 * views are bound.
 */
package com.prinelia.df.datav.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityShipFindBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
