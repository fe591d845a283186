/*
 * View binding with a FrameLayout root; getRoot returns the private rootView field, the only state
 * it keeps.
 */
package com.prinelia.df.datav.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityImageShowAndDeletBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
