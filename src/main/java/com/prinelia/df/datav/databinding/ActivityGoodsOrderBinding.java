/*
 * View binding with a LinearLayout root; getRoot returns the private rootView field, which is its
 * only state.
 */
package com.prinelia.df.datav.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGoodsOrderBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
