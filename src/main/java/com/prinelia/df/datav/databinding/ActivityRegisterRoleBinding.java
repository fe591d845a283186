/*
 * Implements ViewBinding for a ConstraintLayout root, and getRoot returns that rootView field with
 * its concrete type, so no cast is needed.
 */
package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRegisterRoleBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
