/*
 * Builds a binding for the activity_share_shape layout, by inflating it or by wrapping an existing
 * root, and first confirms that four children exist: the toolbar include, a RecyclerView, the
 * refresh layout and a location TextView. bind checks them in that order and throws on the first
 * missing id. getRoot returns the root LinearLayout.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShareShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShareShapeBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull RecyclerView rvShareShape,
      @NonNull SmartRefreshLayout sfl, @NonNull TextView tvLocation) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root itself, which bind can cast;
    // the optional attach happens only after that.
    View root = inflater.inflate(R.layout.activity_share_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareShapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_toolbar;
      View rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }
      // The toolbar is checked first, so a layout that lacks both the toolbar and later views
      // reports rl_toolbar.
      ToolbarLayoutBinding binding_rlToolbar = ToolbarLayoutBinding.bind(rlToolbar);

      id = R.id.rv_share_shape;
      RecyclerView rvShareShape = (RecyclerView) rootView.findViewById(id);
      if (rvShareShape == null) {
        break missingId;
      }

      id = R.id.sfl;
      SmartRefreshLayout sfl = (SmartRefreshLayout) rootView.findViewById(id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ActivityShareShapeBinding((LinearLayout) rootView, binding_rlToolbar, rvShareShape,
          sfl, tvLocation);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
