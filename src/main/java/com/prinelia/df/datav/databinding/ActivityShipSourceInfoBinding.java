/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot returns the rootView field, and no
 * child view fields are declared.
 */
package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityShipSourceInfoBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
