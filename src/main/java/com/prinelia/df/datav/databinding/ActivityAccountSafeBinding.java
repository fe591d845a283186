/*
 * Binds R.layout.activity_account_safe to typed view references. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required child by id, wraps the
 * included toolbar in its own binding and constructs the object. If a view is missing, bind throws
 * a NullPointerException that names the id.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the rl_toolbar view during bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final View viewBg;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlCancellation,
      @NonNull RelativeLayout rlModifyPwd, @NonNull ToolbarLayoutBinding toolbarBinding,
      @NonNull RelativeLayout rlXy, @NonNull RelativeLayout rlYs, @NonNull TextView tvExit,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, so
    // whoever adds the root later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to get matching layout params and is never attached here;
    // attachToParent then adds the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent the first one checked is
    // reported, e.g. rl_about before tv_exit.
    missingId: {
      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_cancellation;
      RelativeLayout rlCancellation = rootView.findViewById(id);
      if (rlCancellation == null) {
        break missingId;
      }

      id = R.id.rl_modify_pwd;
      RelativeLayout rlModifyPwd = rootView.findViewById(id);
      if (rlModifyPwd == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      View rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }
      // The toolbar root goes to ToolbarLayoutBinding.bind, so its children are reached through
      // that nested binding.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(rlToolbar);

      id = R.id.rl_xy;
      RelativeLayout rlXy = rootView.findViewById(id);
      if (rlXy == null) {
        break missingId;
      }

      id = R.id.rl_ys;
      RelativeLayout rlYs = rootView.findViewById(id);
      if (rlYs == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or this cast throws ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, rlAbout, rlCancellation,
          rlModifyPwd, toolbarBinding, rlXy, rlYs, tvExit, viewBg);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
