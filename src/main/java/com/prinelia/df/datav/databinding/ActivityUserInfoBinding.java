/*
 * Binds the activity_user_info layout. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and wraps the included toolbar in its own binding. It returns
 * an instance holding the LinearLayout root and the toolbar, or throws naming the first absent id.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding rlToolbar;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCertification, @NonNull ToolbarLayoutBinding rlToolbar,
      @NonNull TextView tvCertification, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and bind
    // needs that root; attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_certification;
      RelativeLayout rlCertification = rootView.findViewById(id);
      if (rlCertification == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      View rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }
      // The included toolbar view is passed to ToolbarLayoutBinding.bind, and that result is what
      // rlToolbar exposes.
      ToolbarLayoutBinding binding_rlToolbar = ToolbarLayoutBinding.bind(rlToolbar);

      id = R.id.tv_certification;
      TextView tvCertification = rootView.findViewById(id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUserInfoBinding((LinearLayout) rootView, rlCertification,
          binding_rlToolbar, tvCertification, tvPhoneNum);
    }
    // Turns the numeric id left by the block into its resource name; for example, when
    // tv_phone_num is absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
