/*
 * Connects AccountRecordDetailActivity's annotated fields and its click method to the views in its
 * layout. The constructor looks up every required view by id and stores it in the activity. It
 * also gives the back area a listener that calls the activity's click method. unbind may run once:
 * it nulls those fields, removes the listener, and throws if called again.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class AccountRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AccountRecordDetailActivity target;

  /**
   * Held only so the back listener can be removed in unbind.
   */
  private View rlBackView;

  @UiThread
  public AccountRecordDetailActivity_ViewBinding(final AccountRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // an unexpected type, so the layout must contain all these ids.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a repeat tap arriving before the previous one has been
    // handled, so a quick double tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTradeMoney = Utils.findRequiredViewAsType(source, R.id.tvTradeMoney, "field 'tvTradeMoney'", TextView.class);
    target.tvTradeLaterMoney = Utils.findRequiredViewAsType(source, R.id.tvTradeLaterMoney, "field 'tvTradeLaterMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tvTradeTime, "field 'tvTradeTime'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    target.tvWayBillNoTitle = Utils.findRequiredViewAsType(source, R.id.tvWayBillNoTitle, "field 'tvWayBillNoTitle'", TextView.class);
    // The waybill rows that the activity adds later are placed in this layout; the binding itself
    // creates none.
    target.llWayBillNo = Utils.findRequiredViewAsType(source, R.id.llWayBillNo, "field 'llWayBillNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state check above also covers an unbind that fails
    // partway.
    this.target = null;

    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTradeMoney = null;
    target.tvTradeLaterMoney = null;
    target.tvType = null;
    target.tvTradeTime = null;
    target.tvAccount = null;
    target.tvBank = null;
    target.tvWayBillNoTitle = null;
    target.llWayBillNo = null;

    // Removing the listener drops its reference to the activity held by the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
