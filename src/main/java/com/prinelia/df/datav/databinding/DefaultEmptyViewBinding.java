/*
 * Implements ViewBinding for a layout with a LinearLayout root, which getRoot returns from
 * rootView.
 */
package com.prinelia.df.datav.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DefaultEmptyViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
