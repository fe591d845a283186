/*
 * Ties the activity_position_detail layout to typed view references. Control enters through
 * inflate, which inflates the layout detached, optionally adds it to a parent, and hands the root
 * to bind; bind can also be called directly on a root that is already inflated. bind looks up each
 * required view ID in a fixed order and either builds the binding from every view it found or
 * throws on the first absent one. The private constructor receives every found view but keeps only
 * the root and the public fields, so the other lookups act purely as presence checks. All fields
 * are final, so a binding never changes after it is built.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;

public final class ActivityPositionDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reached through getRoot; it is the same object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and hold views that bind already found, so they stay non-null for the
   * binding's lifetime and callers read them directly instead of calling findViewById again.
   */
  @NonNull
  public final ImageView ivHomeGps;

  @NonNull
  public final ImageView ivHomeLight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStateTitle;

  @NonNull
  public final ImageView ivTrack;

  /**
   * Declared as LinearLayout to match the lookup type in bind; if the layout's element type
   * changes, this field, the constructor parameter and the bind local must change together.
   */
  @NonNull
  public final LinearLayout rlCapture;

  /**
   * Also a LinearLayout, unlike rlWeather below, which is a RelativeLayout; each field type
   * follows the layout element, not the prefix of its name.
   */
  @NonNull
  public final LinearLayout rlSee;

  @NonNull
  public final RelativeLayout rlWeather;

  /**
   * Typed TextView rather than View, so callers can set text without a cast; a different element
   * type in the layout would throw ClassCastException at its assignment in bind rather than
   * yielding null.
   */
  @NonNull
  public final TextView tvCamera1;

  @NonNull
  public final TextView tvCamera2;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvCd;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvHomeShapeName;

  @NonNull
  public final TextView tvHoneUserName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvShipper;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTypeGoods;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there. Parameters that are not assigned below, such as clToolbar, ivArrow and
   * ll, are not kept after construction.
   */
  private ActivityPositionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding clToolbar, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCamera1, @NonNull ImageView ivCamera2, @NonNull ImageView ivCd,
      @NonNull ImageView ivFrom, @NonNull ImageView ivHomeGps, @NonNull ImageView ivHomeLight,
      @NonNull ImageView ivHomeLocation, @NonNull ImageView ivHonePerson, @NonNull ImageView ivLine,
      @NonNull ImageView ivShare, @NonNull ImageView ivShipper, @NonNull ImageView ivState,
      @NonNull ImageView ivStateTitle, @NonNull ImageView ivTo, @NonNull ImageView ivTrack,
      @NonNull ImageView ivTypeGoods, @NonNull ImageView ivWeather,
      @NonNull LinearLayoutCompat ll, @NonNull RelativeLayout llHomeBottom,
      @NonNull RelativeLayout rlCamera1, @NonNull RelativeLayout rlCamera2,
      @NonNull LinearLayout rlCapture, @NonNull RelativeLayout rlCd,
      @NonNull ConstraintLayout rlContent, @NonNull RelativeLayout rlHomeState,
      @NonNull RelativeLayout rlHomeUserName, @NonNull RelativeLayout rlLine,
      @NonNull RelativeLayout rlLocation, @NonNull LinearLayout rlSee,
      @NonNull RelativeLayout rlShipper, @NonNull RelativeLayout rlState,
      @NonNull RelativeLayout rlWeather, @NonNull TextView tvCamera1,
      @NonNull TextView tvCamera2, @NonNull TextView tvCapture, @NonNull TextView tvCd,
      @NonNull TextView tvFrom, @NonNull TextView tvHomeLocation,
      @NonNull TextView tvHomeShapeName, @NonNull TextView tvHoneUserName,
      @NonNull TextView tvLine, @NonNull TextView tvSee, @NonNull TextView tvShipper,
      @NonNull TextView tvState, @NonNull TextView tvTo, @NonNull TextView tvTypeGoods,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvWeather) {
    // Only these assignments are kept; exposing another view means adding a field declaration and
    // an assignment here, since its parameter already exists.
    this.rootView = rootView;
    this.ivHomeGps = ivHomeGps;
    this.ivHomeLight = ivHomeLight;
    this.ivShare = ivShare;
    this.ivStateTitle = ivStateTitle;
    this.ivTrack = ivTrack;
    this.rlCapture = rlCapture;
    this.rlSee = rlSee;
    this.rlWeather = rlWeather;
    this.tvCamera1 = tvCamera1;
    this.tvCamera2 = tvCamera2;
    this.tvCapture = tvCapture;
    this.tvCd = tvCd;
    this.tvFrom = tvFrom;
    this.tvHomeLocation = tvHomeLocation;
    this.tvHomeShapeName = tvHomeShapeName;
    this.tvHoneUserName = tvHoneUserName;
    this.tvLine = tvLine;
    this.tvSee = tvSee;
    this.tvShipper = tvShipper;
    this.tvState = tvState;
    this.tvTo = tvTo;
    this.tvTypeGoods = tvTypeGoods;
    this.tvUpdateTime = tvUpdateTime;
    this.tvWeather = tvWeather;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the concrete root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false because LayoutInflater would otherwise return the parent
    // instead of the layout's root, and bind needs the root. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_position_detail, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, attaches it just as inflating with attachToRoot
      // true would, while root keeps referring to the inflated view.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any root that already contains the layout's views, including one inflated elsewhere;
   * rootView must be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityPositionDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return; control reaches the
    // constructor only when every lookup succeeds. Checks run in this order, so when several views
    // are absent only the first is reported.
    missingId: {
      id = R.id.cl_toolbar;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // of the layout.
      View clToolbar = rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is built from the found view and passed to the constructor,
      // which does not store it.
      ToolbarLayoutBinding clToolbarBinding = ToolbarLayoutBinding.bind(clToolbar);

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_camera1;
      ImageView ivCamera1 = rootView.findViewById(id);
      if (ivCamera1 == null) {
        break missingId;
      }

      id = R.id.iv_camera2;
      ImageView ivCamera2 = rootView.findViewById(id);
      if (ivCamera2 == null) {
        break missingId;
      }

      id = R.id.iv_cd;
      ImageView ivCd = rootView.findViewById(id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.iv_from;
      ImageView ivFrom = rootView.findViewById(id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_home_gps;
      ImageView ivHomeGps = rootView.findViewById(id);
      if (ivHomeGps == null) {
        break missingId;
      }

      id = R.id.iv_home_light;
      ImageView ivHomeLight = rootView.findViewById(id);
      if (ivHomeLight == null) {
        break missingId;
      }

      id = R.id.iv_home_location;
      ImageView ivHomeLocation = rootView.findViewById(id);
      if (ivHomeLocation == null) {
        break missingId;
      }

      id = R.id.iv_hone_person;
      ImageView ivHonePerson = rootView.findViewById(id);
      if (ivHonePerson == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_shipper;
      ImageView ivShipper = rootView.findViewById(id);
      if (ivShipper == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_state_title;
      ImageView ivStateTitle = rootView.findViewById(id);
      if (ivStateTitle == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = rootView.findViewById(id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = rootView.findViewById(id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.iv_type_goods;
      ImageView ivTypeGoods = rootView.findViewById(id);
      if (ivTypeGoods == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll;
      // Looked up as LinearLayoutCompat; an element with this ID that is not a LinearLayoutCompat
      // would throw ClassCastException here instead of taking the break.
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_home_bottom;
      RelativeLayout llHomeBottom = rootView.findViewById(id);
      if (llHomeBottom == null) {
        break missingId;
      }

      id = R.id.rl_camera1;
      RelativeLayout rlCamera1 = rootView.findViewById(id);
      if (rlCamera1 == null) {
        break missingId;
      }

      id = R.id.rl_camera2;
      RelativeLayout rlCamera2 = rootView.findViewById(id);
      if (rlCamera2 == null) {
        break missingId;
      }

      id = R.id.rl_capture;
      LinearLayout rlCapture = rootView.findViewById(id);
      if (rlCapture == null) {
        break missingId;
      }

      id = R.id.rl_cd;
      RelativeLayout rlCd = rootView.findViewById(id);
      if (rlCd == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // This container is itself a ConstraintLayout, like the root; it is checked for presence
      // only and is not exposed as a field.
      ConstraintLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_home_state;
      RelativeLayout rlHomeState = rootView.findViewById(id);
      if (rlHomeState == null) {
        break missingId;
      }

      id = R.id.rl_home_user_name;
      RelativeLayout rlHomeUserName = rootView.findViewById(id);
      if (rlHomeUserName == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_see;
      LinearLayout rlSee = rootView.findViewById(id);
      if (rlSee == null) {
        break missingId;
      }

      id = R.id.rl_shipper;
      RelativeLayout rlShipper = rootView.findViewById(id);
      if (rlShipper == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.rl_weather;
      RelativeLayout rlWeather = rootView.findViewById(id);
      if (rlWeather == null) {
        break missingId;
      }

      id = R.id.tv_camera1;
      TextView tvCamera1 = rootView.findViewById(id);
      if (tvCamera1 == null) {
        break missingId;
      }

      id = R.id.tv_camera2;
      TextView tvCamera2 = rootView.findViewById(id);
      if (tvCamera2 == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = rootView.findViewById(id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_cd;
      TextView tvCd = rootView.findViewById(id);
      if (tvCd == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_home_location;
      TextView tvHomeLocation = rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_home_shape_name;
      TextView tvHomeShapeName = rootView.findViewById(id);
      if (tvHomeShapeName == null) {
        break missingId;
      }

      id = R.id.tv_hone_user_name;
      TextView tvHoneUserName = rootView.findViewById(id);
      if (tvHoneUserName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_shipper;
      TextView tvShipper = rootView.findViewById(id);
      if (tvShipper == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_type_goods;
      TextView tvTypeGoods = rootView.findViewById(id);
      if (tvTypeGoods == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Last lookup. For example, if tv_weather is the only absent view, every earlier check
      // passes, id holds R.id.tv_weather here, and the break leads to the exception below naming
      // it.
      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share a type, so
      // swapping two ImageViews or two TextViews would still compile but bind the wrong views. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPositionDetailBinding((ConstraintLayout) rootView, clToolbarBinding,
          ivArrow, ivCamera1, ivCamera2, ivCd, ivFrom, ivHomeGps, ivHomeLight, ivHomeLocation,
          ivHonePerson, ivLine, ivShare, ivShipper, ivState, ivStateTitle, ivTo, ivTrack,
          ivTypeGoods, ivWeather, ll, llHomeBottom, rlCamera1, rlCamera2, rlCapture, rlCd,
          rlContent, rlHomeState, rlHomeUserName, rlLine, rlLocation, rlSee, rlShipper, rlState,
          rlWeather, tvCamera1, tvCamera2, tvCapture, tvCd, tvFrom, tvHomeLocation,
          tvHomeShapeName, tvHoneUserName, tvLine, tvSee, tvShipper, tvState, tvTo, tvTypeGoods,
          tvUpdateTime, tvWeather);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // yields the package:type/entry form, for example com.prinelia.df.datav:id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
