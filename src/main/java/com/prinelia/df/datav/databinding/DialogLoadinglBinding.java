/*
 * Implements ViewBinding for a dialog layout rooted in a RelativeLayout; getRoot returns the
 * rootView field.
 */
package com.prinelia.df.datav.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadinglBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
