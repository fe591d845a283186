/*
 * ViewBinding whose root is an AndroidX LinearLayoutCompat, where getRoot returns the private
 * rootView field typed as LinearLayoutCompat.
 */
package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class WidgetUserDialogBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

}
