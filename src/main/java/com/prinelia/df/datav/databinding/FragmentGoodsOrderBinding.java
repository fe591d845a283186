/*
 * Implements ViewBinding for a fragment layout with a ConstraintLayout root, which getRoot returns
 * from rootView.
 */
package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGoodsOrderBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
