/*
 * Binds the activity_shipper_main layout: a main frame plus a bottom bar of four tabs (home, mine,
 * order, way bill), each made of a LinearLayout, an icon and a label. bind finds fifteen views in
 * a fixed order and throws, naming the first missing id, and inflate always ends in bind. Twelve
 * tab views become public fields that callers can style or click; fl_main, iv_bottom_line and
 * ll_main are only checked for presence.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;

public final class ActivityShipperMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids: homeIcon comes from iv_home, and in the same way each icon,
   * layout and text field maps to an iv_, ll_ or tv_ id with the same tab suffix.
   */
  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ImageView wayBillIcon;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout wayBillLayout;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView wayBillText;

  /**
   * Takes all fifteen looked-up views in bind's order. The three that are not stored must still be
   * passed, so adding or removing a view means changing both this signature and the call in bind.
   */
  private ActivityShipperMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull ImageView ivBottomLine, @NonNull ImageView homeIcon, @NonNull ImageView mineIcon,
      @NonNull ImageView orderIcon, @NonNull ImageView wayBillIcon,
      @NonNull LinearLayout homeLayout, @NonNull LinearLayout llMain,
      @NonNull LinearLayout mineLayout, @NonNull LinearLayout orderLayout,
      @NonNull LinearLayout wayBillLayout, @NonNull TextView homeText, @NonNull TextView mineText,
      @NonNull TextView orderText, @NonNull TextView wayBillText) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.mineIcon = mineIcon;
    this.orderIcon = orderIcon;
    this.wayBillIcon = wayBillIcon;
    this.homeLayout = homeLayout;
    this.mineLayout = mineLayout;
    this.orderLayout = orderLayout;
    this.wayBillLayout = wayBillLayout;
    this.homeText = homeText;
    this.mineText = mineText;
    this.orderText = orderText;
    this.wayBillText = wayBillText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipperMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipperMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent;
    // otherwise bind would run against parent.
    View root = inflater.inflate(R.layout.activity_shipper_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipperMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view; e.g. a layout
    // without tv_order breaks there, and the exception names tv_order.
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = (FrameLayout) rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_bottom_line;
      ImageView ivBottomLine = (ImageView) rootView.findViewById(id);
      if (ivBottomLine == null) {
        break missingId;
      }

      // Looked up by iv_home but stored as homeIcon; renaming either side must keep this pairing.
      id = R.id.iv_home;
      ImageView homeIcon = (ImageView) rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView mineIcon = (ImageView) rootView.findViewById(id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView orderIcon = (ImageView) rootView.findViewById(id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.iv_way_bill;
      ImageView wayBillIcon = (ImageView) rootView.findViewById(id);
      if (wayBillIcon == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout homeLayout = (LinearLayout) rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout mineLayout = (LinearLayout) rootView.findViewById(id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout orderLayout = (LinearLayout) rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.ll_way_bill;
      LinearLayout wayBillLayout = (LinearLayout) rootView.findViewById(id);
      if (wayBillLayout == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView homeText = (TextView) rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView mineText = (TextView) rootView.findViewById(id);
      if (mineText == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView orderText = (TextView) rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.tv_way_bill;
      TextView wayBillText = (TextView) rootView.findViewById(id);
      if (wayBillText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so a swap
      // still compiles but binds the wrong view, and the root must be a LinearLayout or the cast
      // throws.
      return new ActivityShipperMainBinding((LinearLayout) rootView, flMain, ivBottomLine, homeIcon,
          mineIcon, orderIcon, wayBillIcon, homeLayout, llMain, mineLayout, orderLayout,
          wayBillLayout, homeText, mineText, orderText, wayBillText);
    }
    // This is reached only through a break; getResourceName then gives the readable name of the id
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
