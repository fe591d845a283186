/*
 * Builds a binding for the activity_shape_manager layout, either by inflating it or by wrapping an
 * existing root, and builds one only when all eight required child views are present. Both inflate
 * overloads end in bind, which looks up each id under the root in a fixed order and stops at the
 * first one it cannot find. The toolbar include is wrapped through ToolbarLayoutBinding.bind, and
 * getRoot returns the root LinearLayout.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShapeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShapeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView atPriceImData, @NonNull RecyclerView rcShape,
      @NonNull RelativeLayout rlShapeNone, @NonNull ToolbarLayoutBinding rlToolbar,
      @NonNull SmartRefreshLayout sfl, @NonNull TextView tvAll, @NonNull TextView tvMe,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShapeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root rather than
    // parent, and that root is what bind needs. Parent still supplies layout params, and attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_shape_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that was missed; e.g. with rc_shape absent, id ends as R.id.rc_shape and the message names
    // it.
    missingId: {
      id = R.id.at_price_im_data;
      ImageView atPriceImData = (ImageView) rootView.findViewById(id);
      if (atPriceImData == null) {
        break missingId;
      }

      id = R.id.rc_shape;
      RecyclerView rcShape = (RecyclerView) rootView.findViewById(id);
      if (rcShape == null) {
        break missingId;
      }

      id = R.id.rl_shape_none;
      RelativeLayout rlShapeNone = (RelativeLayout) rootView.findViewById(id);
      if (rlShapeNone == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      View rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is wrapped in its own binding instead of being
      // cast to a widget class.
      ToolbarLayoutBinding binding_rlToolbar = ToolbarLayoutBinding.bind(rlToolbar);

      id = R.id.sfl;
      SmartRefreshLayout sfl = (SmartRefreshLayout) rootView.findViewById(id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = (TextView) rootView.findViewById(id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view with another root class throws
      // ClassCastException here.
      return new ActivityShapeManagerBinding((LinearLayout) rootView, atPriceImData, rcShape,
          rlShapeNone, binding_rlToolbar, sfl, tvAll, tvMe, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
