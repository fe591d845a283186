/*
 * Connects DateScreenDialog to its layout. The constructor looks up six views by id in source and
 * stores the two date text views in the activity's fields. It then gives each of the six a
 * debouncing click listener that forwards to the activity's click method. unbind undoes all of
 * this, and only once. The view references are kept in fields so that unbind can reach them.
 */
package com.prinelia.df.datav.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class DateScreenDialog_ViewBinding implements Unbinder {
  private DateScreenDialog target;

  private View startTimeView;

  private View endTimeView;

  private View bgView;

  private View dialogContentView;

  private View resetView;

  private View sureView;

  @UiThread
  public DateScreenDialog_ViewBinding(DateScreenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the quoted text to name what
    // needed the view. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'click'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'click'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These four views are only click targets, so no field on the activity receives them.
    view = Utils.findRequiredView(source, R.id.viewBg, "method 'click'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clDialogContent, "method 'click'");
    dialogContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'click'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'click'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateScreenDialog target = this.target;
    // target is cleared first, so a second call to unbind fails here instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listeners drops their captured references to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    bgView.setOnClickListener(null);
    bgView = null;
    dialogContentView.setOnClickListener(null);
    dialogContentView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
