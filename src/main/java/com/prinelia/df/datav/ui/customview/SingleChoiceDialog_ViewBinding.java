/*
 * Fills SingleChoiceDialog's three annotated view fields from a root view and clears them again.
 * ButterKnife.bind finds this class by the target class name with the _ViewBinding suffix.
 */
package com.prinelia.df.datav.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class SingleChoiceDialog_ViewBinding implements Unbinder {
  private SingleChoiceDialog target;

  @UiThread
  public SingleChoiceDialog_ViewBinding(SingleChoiceDialog target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is missing or
    // the view has the wrong type, and the quoted field name appears in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvSingleChoice = Utils.findRequiredViewAsType(source, R.id.rvSingleChoice, "field 'rvSingleChoice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.rvSingleChoice = null;
  }
}
