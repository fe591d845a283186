/*
 * Binds ScreenPopupWindow's rvScreen field to the RecyclerView with that id under the source view,
 * and throws if the id is absent. unbind() clears that field once, and a second call throws
 * because target is already null.
 */
package com.prinelia.df.datav.ui.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class ScreenPopupWindow_ViewBinding implements Unbinder {
  private ScreenPopupWindow target;

  @UiThread
  public ScreenPopupWindow_ViewBinding(ScreenPopupWindow target, View source) {
    this.target = target;

    target.rvScreen = Utils.findRequiredViewAsType(source, R.id.rvScreen, "field 'rvScreen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScreen = null;
  }
}
