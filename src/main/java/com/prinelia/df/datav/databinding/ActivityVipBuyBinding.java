/*
 * Implements ViewBinding for a layout rooted in a ConstraintLayout, which getRoot hands back from
 * the rootView field.
 */
package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVipBuyBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
