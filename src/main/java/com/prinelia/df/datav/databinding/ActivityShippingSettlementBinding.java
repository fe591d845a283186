/*
 * Wraps the activity_shipping_settlement layout so an activity can reach its five views as final
 * fields without doing its own lookups. inflate builds the view tree and hands it to bind, which
 * finds each id in order and throws, naming the first one absent. A returned binding therefore has
 * every field set.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinelia.df.datav.R;

/**
 * Binds activity_shipping_settlement: title bar (back, title, right text), tab strip and pager.
 */
public final class ActivityShippingSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShippingSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvTitle, @NonNull TextView tvRight,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, not parent; the manual addView
    // then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_shipping_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingSettlementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_back;
      // No cast is written: findViewById is generic and takes its type from the variable, so a
      // view of the wrong class fails with ClassCastException at this assignment.
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // This id is camelCase (slidingTabLayout) while the others use underscores, so here the
      // field and the id share a name.
      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot's return type; any other root class
      // throws here.
      return new ActivityShippingSettlementBinding((ConstraintLayout) rootView, rlBack, tvTitle,
          tvRight, slidingTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
