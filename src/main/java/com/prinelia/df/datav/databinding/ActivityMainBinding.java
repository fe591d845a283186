/*
 * Binds the main screen's layout: a FrameLayout that holds the current page, and four bottom tabs,
 * each made of a container, an icon and a label. inflate creates the tree from
 * R.layout.activity_main and passes its root to bind. bind looks up all thirteen child views in a
 * fixed order and builds the binding only when every one is found. A missing id stops the lookup
 * at that view and becomes a NullPointerException naming it, so no field is null after
 * construction.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;

/**
 * View binding for activity_main: the fragment container fl_main and the four bottom tabs
 * (location, ship, yunjia, me) as icon, clickable layout and text.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivShip;

  @NonNull
  public final ImageView ivYunjia;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final View llLocation;

  @NonNull
  public final View llShip;

  @NonNull
  public final View llYunjia;

  @NonNull
  public final View llMe;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final TextView tvYunjia;

  @NonNull
  public final TextView tvMe;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so none of these
   * arguments is ever null.
   */
  private ActivityMainBinding(@NonNull View rootView, @NonNull FrameLayout flMain,
      @NonNull ImageView ivLocation, @NonNull ImageView ivShip, @NonNull ImageView ivYunjia,
      @NonNull ImageView ivMe, @NonNull View llLocation, @NonNull View llShip,
      @NonNull View llYunjia, @NonNull View llMe, @NonNull TextView tvLocation,
      @NonNull TextView tvShip, @NonNull TextView tvYunjia, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.ivLocation = ivLocation;
    this.ivShip = ivShip;
    this.ivYunjia = ivYunjia;
    this.ivMe = ivMe;
    this.llLocation = llLocation;
    this.llShip = llShip;
    this.llYunjia = llYunjia;
    this.llMe = llMe;
    this.tvLocation = tvLocation;
    this.tvShip = tvShip;
    this.tvYunjia = tvYunjia;
    this.tvMe = tvMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root. Attaching, if asked for, is
    // done by addView, and bind always searches this root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null the break exits with id still
    // naming that view. Order: container, icons, tab containers, labels. If both iv_ship and tv_me
    // were missing, only iv_ship would be reported.
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = (FrameLayout) rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_ship;
      ImageView ivShip = (ImageView) rootView.findViewById(id);
      if (ivShip == null) {
        break missingId;
      }

      id = R.id.iv_yunjia;
      ImageView ivYunjia = (ImageView) rootView.findViewById(id);
      if (ivYunjia == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = (ImageView) rootView.findViewById(id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.ll_location;
      View llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_ship;
      View llShip = rootView.findViewById(id);
      if (llShip == null) {
        break missingId;
      }

      id = R.id.ll_yunjia;
      View llYunjia = rootView.findViewById(id);
      if (llYunjia == null) {
        break missingId;
      }

      id = R.id.ll_me;
      View llMe = rootView.findViewById(id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_ship;
      TextView tvShip = (TextView) rootView.findViewById(id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tv_yunjia;
      TextView tvYunjia = (TextView) rootView.findViewById(id);
      if (tvYunjia == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = (TextView) rootView.findViewById(id);
      if (tvMe == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityMainBinding(rootView, flMain, ivLocation, ivShip, ivYunjia, ivMe,
          llLocation, llShip, llYunjia, llMe, tvLocation, tvShip, tvYunjia, tvMe);
    }
    // The message is built from the id the block stopped on. For example, a layout lacking ll_me
    // gives "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
