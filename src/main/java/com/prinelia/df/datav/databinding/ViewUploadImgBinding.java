/*
 * Exposes a ConstraintLayout root through ViewBinding, and getRoot returns the stored rootView
 * field exactly as held.
 */
package com.prinelia.df.datav.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewUploadImgBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
