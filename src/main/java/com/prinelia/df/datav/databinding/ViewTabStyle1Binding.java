/*
 * Implements ViewBinding with a FrameLayout root, and getRoot hands back the rootView field
 * directly, with no copying.
 */
package com.prinelia.df.datav.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTabStyle1Binding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
