/*
 * Connects the views of the invitation screen to InvitationCodeActivity's fields and sends clicks
 * on three of them to its click method. The constructor looks up each view in the given source
 * view. Every field and click target must exist, or the binding fails at once. It keeps the
 * clicked views so unbind can detach their listeners and clear every reference it set. unbind may
 * run only once for each binding.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvitationCodeActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners later.
   */
  private View backView;

  private View invitationBtnView;

  private View submitView;

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the layout lacks the id or the view
    // has another type, so a broken layout shows up as soon as the screen opens.
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvInvitationNumber = Utils.findRequiredViewAsType(source, R.id.rv_invitation_number, "field 'rvInvitationNumber'", RecyclerView.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.groupInvitationCode = Utils.findRequiredViewAsType(source, R.id.group_invitation_code, "field 'groupInvitationCode'", Group.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
    target.groupInvitation = Utils.findRequiredViewAsType(source, R.id.group_invitation, "field 'groupInvitation'", Group.class);
    target.tvInvitationCount = Utils.findRequiredViewAsType(source, R.id.tv_invitation_count, "field 'tvInvitationCount'", TextView.class);
    target.tvIntegralValue = Utils.findRequiredViewAsType(source, R.id.tv_integral_value, "field 'tvIntegralValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    // All three listeners call the same target.click, which tells them apart by view id; the
    // debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitationBtn, "method 'click'");
    invitationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'click'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clToolbar = null;
    target.tvTitle = null;
    target.rvInvitationNumber = null;
    target.etInvitationCode = null;
    target.groupInvitationCode = null;
    target.groupEmpty = null;
    target.groupInvitation = null;
    target.tvInvitationCount = null;
    target.tvIntegralValue = null;

    // Listeners are removed as well as the fields cleared, so the views no longer point back to
    // the activity through the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    invitationBtnView.setOnClickListener(null);
    invitationBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
