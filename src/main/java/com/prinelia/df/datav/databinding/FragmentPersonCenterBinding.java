/*
 * Binds the fragment_person_center layout, rooted in a ConstraintLayout that holds a toolbar and
 * two RecyclerViews. inflate creates the tree unattached, adds it to the parent on request, and
 * calls bind. bind checks eleven child ids in a fixed order and wraps the toolbar view with
 * ToolbarLayoutBinding. It then builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;

public final class FragmentPersonCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlAccountCenter;

  /**
   * The ToolbarLayoutBinding produced in bind from the view at R.id.rl_toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding rlToolbar;

  /**
   * RecyclerView found at R.id.rv_order; callers attach adapters and layout managers to it and to
   * rvService after binding.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvService;

  /**
   * Takes all views bind located, in lookup order, and keeps the root plus four of them as public
   * fields.
   */
  private FragmentPersonCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull LinearLayout llOrder, @NonNull LinearLayout llService,
      @NonNull ConstraintLayout rlAccountCenter, @NonNull ToolbarLayoutBinding rlToolbar,
      @NonNull RecyclerView rvOrder, @NonNull RecyclerView rvService,
      @NonNull TextView tvCenterUserCompany, @NonNull TextView tvCenterUserName,
      @NonNull TextView tvPhone, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.rlAccountCenter = rlAccountCenter;
    this.rlToolbar = rlToolbar;
    this.rvOrder = rvOrder;
    this.rvService = rvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root itself, which bind needs; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if rv_service and tv_state are both absent, the block is left at rv_service, so
    // the exception names rv_service and never reaches tv_state.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rl_account_center;
      ConstraintLayout rlAccountCenter = rootView.findViewById(id);
      if (rlAccountCenter == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      View rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created right after its view is found, so it exists before the
      // remaining lookups finish; a later missing id discards it.
      ToolbarLayoutBinding binding_rlToolbar = ToolbarLayoutBinding.bind(rlToolbar);

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_center_user_company;
      TextView tvCenterUserCompany = rootView.findViewById(id);
      if (tvCenterUserCompany == null) {
        break missingId;
      }

      id = R.id.tv_center_user_name;
      TextView tvCenterUserName = rootView.findViewById(id);
      if (tvCenterUserName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException after all child checks pass.
      return new FragmentPersonCenterBinding((ConstraintLayout) rootView, ivHead, llOrder,
          llService, rlAccountCenter, binding_rlToolbar, rvOrder, rvService, tvCenterUserCompany,
          tvCenterUserName, tvPhone, tvState);
    }
    // Maps the last id tried to its resource name so that the exception identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
