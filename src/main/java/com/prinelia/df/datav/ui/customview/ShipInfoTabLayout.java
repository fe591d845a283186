/*
 * A two-tab switch with a coloured background that slides under the selected tab, configured from
 * XML attributes. The constructor inflates the layout, finds the views, applies attributes and
 * only then binds clicks. Tab clicks go through selectTab, which updates selectedTab, animates the
 * background, notifies the listener and sets bold text. bindViewPager links the tabs to a
 * ViewPager in both directions. selectTab's early return on an unchanged tab keeps that link from
 * looping.
 */
package com.prinelia.df.datav.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;

public class ShipInfoTabLayout extends FrameLayout implements View.OnClickListener {

  /**
   * Only one listener is held, so bindViewPager replaces any listener set earlier through
   * setShipInfoTabLayoutListener, and a later setter call replaces it in turn.
   */
  private ShipInfoTabLayout.OnTabSelectedListener tabListener;
  private FrameLayout contentFrame;
  private View backgroundView;
  private TextView tabOneView;
  private TextView tabTwoView;
  private View rootView;

  /**
   * Starts at 0, so tab one is bold at first. Outside selectTab it only decides the initial
   * typefaces in initAttributes.
   */
  private int selectedTab = 0;

  public ShipInfoTabLayout(Context context) {
    this(context, null, 0);
  }

  public ShipInfoTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShipInfoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.rootView = View.inflate(context, R.layout.view_ship_info_tablayout, this);
    findViews();
    // findViews must come before initAttributes, because attributes are written straight into the
    // found views.
    initAttributes(context, attrs);
    initDefaults();
    bindClickListeners();
  }

  private void findViews() {
    contentFrame = rootView.findViewById(R.id.flContent);
    backgroundView = rootView.findViewById(R.id.v_back);
    tabOneView = rootView.findViewById(R.id.tv_tab1);
    tabTwoView = rootView.findViewById(R.id.tv_tab2);
  }

  private void bindClickListeners() {
    tabOneView.setOnClickListener(this);
    tabTwoView.setOnClickListener(this);
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void initAttributes(Context context, AttributeSet attrs) {
    // The case numbers are positions in ResourceIds.toolbarAttrs. Cases 0 and 1 are the tab texts,
    // 2 is the background drawable and 3 to 6 are sizes.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.toolbarAttrs);
    // 默认尺寸
    int contentWidth = 0;
    int contentHeight = 0;
    int bgWidth = 0;
    int bgHeight = 0;

    // 默认背景

    int drawableId = R.drawable.shape_white_large;
    int count = typedArray.getIndexCount();
    String tabOneStr = "船舶信息";
    String tabTwoStr = "补充信息";
    for (int i = 0; i < count; i++) {
      int index = typedArray.getIndex(i);
      switch (index) {
        case 0:
          tabOneStr = typedArray.getString(index);
          break;
        case 1:
          tabTwoStr = typedArray.getString(index);
          break;
        case 2:
          drawableId = typedArray.getResourceId(index, R.drawable.shape_white_large);
          break;
        case 3:
          contentHeight = typedArray.getDimensionPixelSize(index, 36);
          break;
        case 4:
          bgHeight = typedArray.getDimensionPixelSize(index, 32);
          break;
        case 5:
          bgWidth = typedArray.getDimensionPixelSize(index, 80);
          break;
        case 6:
          contentWidth = typedArray.getDimensionPixelSize(index, 166);
          break;
        default:
          break;
      }
    }

    // The existing layout params are changed in place and set again, so the inflated layout's
    // param type is kept.
    ViewGroup.LayoutParams contentParams = contentFrame.getLayoutParams();
    contentParams.width = contentWidth;
    contentParams.height = contentHeight;
    contentFrame.setLayoutParams(contentParams);

    ViewGroup.LayoutParams bgParams = backgroundView.getLayoutParams();
    bgParams.width = bgWidth;
    bgParams.height = bgHeight;
    backgroundView.setLayoutParams(bgParams);

    tabOneView.setText(tabOneStr);
    tabTwoView.setText(tabTwoStr);

    tabOneView.setTypeface(Typeface.defaultFromStyle(selectedTab == 0 ? Typeface.BOLD : Typeface.NORMAL));
    tabTwoView.setTypeface(Typeface.defaultFromStyle(selectedTab == 1 ? Typeface.BOLD : Typeface.NORMAL));
    // Falls back to shape_white_large when no drawable attribute is given.
    backgroundView.setBackground(getResources().getDrawable(drawableId));

    typedArray.recycle();
  }

  private void initDefaults() {
  }

  public void bindViewPager(ViewPager viewpager) {
    if (viewpager == null) {
      return;
    }
    setShipInfoTabLayoutListener(new ShipInfoTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(int tab) {
        // Guards against a pager with fewer pages than tabs. Example: with one page, tapping tab
        // two changes the tab but leaves the pager alone. getAdapter must be set before the first
        // tap.
        if (tab >= viewpager.getAdapter().getCount()) {
          return;
        }
        viewpager.setCurrentItem(tab);
      }
    });
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        int pos = i;
        // Only pages 0 and 1 reach selectTab.
        if (pos > 1) {
          return;
        }
        selectTab(pos);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  public void selectTab(int tab) {
    // This check breaks the pager loop. Example: tapping tab two calls selectTab(1), then the
    // listener calls setCurrentItem(1), then onPageSelected(1) calls selectTab(1) again, which
    // returns here.
    if (selectedTab == tab) {
      return;
    }
    selectedTab = tab;
    // A tab other than 0 or 1 still sets selectedTab, leaves both positions at 0 so the background
    // moves to x 0, and makes both tabs non-bold.
    float originX = 0, finalX = 0;
    switch (tab) {
      case 0:
        originX = tabTwoView.getX();
        finalX = tabOneView.getX();
        tabOneView.setTextColor(Color.parseColor("#DE000000"));
        tabTwoView.setTextColor(Color.parseColor("#ffffff"));
        break;
      case 1:
        originX = tabOneView.getX();
        finalX = tabTwoView.getX();
        tabOneView.setTextColor(Color.parseColor("#ffffff"));
        tabTwoView.setTextColor(Color.parseColor("#DE000000"));
        break;
      default:
        break;
    }
    // The background jumps to the previously selected tab's x and then slides to the new tab over
    // 200 ms. This relies on both tabs already being laid out, so that getX is meaningful.
    backgroundView.setTranslationX(originX);
    backgroundView.animate().translationX(finalX).setDuration(200).start();

    // The listener runs after selectedTab has changed, so reading state from inside it sees the
    // new tab.
    if (tabListener != null) {
      tabListener.onTabSelected(selectedTab);
    }

    tabOneView.setTypeface(Typeface.defaultFromStyle(selectedTab == 0 ? Typeface.BOLD : Typeface.NORMAL));
    tabTwoView.setTypeface(Typeface.defaultFromStyle(selectedTab == 1 ? Typeface.BOLD : Typeface.NORMAL));
  }

  @Override
  public void onClick(View view) {
    // Only the two tab views have this class as their click listener, so any other id is ignored.
    switch (view.getId()) {
      case R.id.tv_tab1:
        selectTab(0);
        break;
      case R.id.tv_tab2:
        selectTab(1);
        break;
      default:
        break;
    }
  }

  public void setShipInfoTabLayoutListener(ShipInfoTabLayout.OnTabSelectedListener listener) {
    this.tabListener = listener;
  }

  /**
   * Changes only the text. The width of the sliding background is not recalculated.
   */
  public void setTvTabOne(String tabOne) {
    this.tabOneView.setText(tabOne);
  }

  public void setTvTabTwo(String tabTwo) {
    this.tabTwoView.setText(tabTwo);
  }

  public interface OnTabSelectedListener {
    void onTabSelected(int tab);
  }
}
