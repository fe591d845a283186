/*
 * Binds the fragment_home layout, whose CoordinatorLayout root holds a map, a warning bar and a
 * toolbar. inflate builds the tree without attaching it, optionally adds it to the parent, then
 * passes it to bind. bind looks up fifteen child views by id in a fixed order and wraps the
 * toolbar in ToolbarLayoutBinding. It then either returns a binding or throws naming the first
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.prinelia.df.datav.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCloseWarn;

  @NonNull
  public final LinearLayout llWarn;

  /**
   * MapView from the AMap SDK, found under R.id.map; if that id sits on a view of another type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapView map;

  /**
   * Holds the ToolbarLayoutBinding built in bind from the view found at R.id.rl_toolbar, not the
   * raw toolbar view.
   */
  @NonNull
  public final ToolbarLayoutBinding rlToolbar;

  @NonNull
  public final TextView tvWarn;

  /**
   * Receives every view bind found, in lookup order, but stores only the root and the five public
   * fields above.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout dlLayout, @NonNull ImageView ivCloseWarn,
      @NonNull ImageView ivJia, @NonNull ImageView ivJian, @NonNull ImageView ivToCenter,
      @NonNull ImageView ivToMy, @NonNull LinearLayout llSearch, @NonNull LinearLayout llWarn,
      @NonNull MapView map, @NonNull RelativeLayout rlJiajian, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlToCenter, @NonNull ToolbarLayoutBinding rlToolbar,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.ivCloseWarn = ivCloseWarn;
    this.llWarn = llWarn;
    this.map = map;
    this.rlToolbar = rlToolbar;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false so that the returned view is the layout's CoordinatorLayout root
   * that bind expects; parent must be non-null when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order shown; if both iv_jia and tv_warn are absent, id still holds
    // R.id.iv_jia when the block is left, so only iv_jia is named in the exception.
    missingId: {
      id = R.id.dl_layout;
      ConstraintLayout dlLayout = rootView.findViewById(id);
      if (dlLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_warn;
      ImageView ivCloseWarn = rootView.findViewById(id);
      if (ivCloseWarn == null) {
        break missingId;
      }

      id = R.id.iv_jia;
      ImageView ivJia = rootView.findViewById(id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      ImageView ivJian = rootView.findViewById(id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.iv_to_center;
      ImageView ivToCenter = rootView.findViewById(id);
      if (ivToCenter == null) {
        break missingId;
      }

      id = R.id.iv_to_my;
      ImageView ivToMy = rootView.findViewById(id);
      if (ivToMy == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = rootView.findViewById(id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_jiajian;
      RelativeLayout rlJiajian = rootView.findViewById(id);
      if (rlJiajian == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_to_center;
      RelativeLayout rlToCenter = rootView.findViewById(id);
      if (rlToCenter == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      View rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, so a failure inside ToolbarLayoutBinding.bind
      // surfaces before the rl_top and tv_warn checks run.
      ToolbarLayoutBinding binding_rlToolbar = ToolbarLayoutBinding.bind(rlToolbar);

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, dlLayout, ivCloseWarn, ivJia,
          ivJian, ivToCenter, ivToMy, llSearch, llWarn, map, rlJiajian, rlSearch, rlToCenter,
          binding_rlToolbar, rlTop, tvWarn);
    }
    // getResourceName converts the integer id into its package:type/entry resource name, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
