/*
 * Implements ViewBinding for a dialog layout rooted in a FrameLayout, which getRoot returns from
 * rootView.
 */
package com.prinelia.df.datav.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
