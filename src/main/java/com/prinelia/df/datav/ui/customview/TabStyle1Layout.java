/*
 * Draws a two-tab switch from view_tab_style1, where backView slides under the chosen tab and that
 * tab takes a distinct text color. The constructor inflates, finds views, reads tab labels from
 * XML attributes and attaches clicks, in that order, since readAttributes sets text on views that
 * findViews must locate first. onClick maps each tab id to selectTab, which animates and then
 * reports the new index to the TabChangeListener.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.model.util.StringUtils;

/**
 * 描述： 通用切换tab样式一
 */
public class TabStyle1Layout extends FrameLayout
        implements View.OnClickListener {

    private View rootView;

    private View backView;

    private TextView tab1View;

    private TextView tab2View;

    //当前选择的tabIndex
    private int currentTab = 0;

    private TabChangeListener listener;

    public interface TabChangeListener {

        void onTabSelected(int index);
    }

    public TabStyle1Layout(Context context) {
        this(context, null);
    }

    public TabStyle1Layout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabStyle1Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout to this view and returns this view
        // itself.
        rootView = inflate(context, R.layout.view_tab_style1, this);

        findViews();
        readAttributes(context, attrs);

        init();

        bindClickListeners();
    }

    private void init() {

    }

    private void selectTab(int index) {

        // Reselecting the current tab returns early, so the listener fires only on a real change.
        if (currentTab == index) {
            return;
        }
        // When tab 2 is selected, backView rests gap pixels left of tab 2's x; with tab 1 at x 0,
        // tab 2 at x 150 and a gap of 21, selecting 1 slides from 0 to 129 and selecting 0 slides
        // from 129 to 0.
        float gap = StringUtils.dp2px(getContext(), 7.0F);

        float fromX = 0;
        float toX = 0;

        currentTab = index;

        switch (index) {

            case 0:
                fromX = tab2View.getX() - gap;
                toX = tab1View.getX();
                tab1View.setTextColor(Color.parseColor("#ff2584fd"));
                tab2View.setTextColor(Color.parseColor("#ff303133"));
                break;

            case 1:
                fromX = tab1View.getX();
                toX = tab2View.getX() - gap;
                tab1View.setTextColor(Color.parseColor("#ff303133"));
                tab2View.setTextColor(Color.parseColor("#ff2584fd"));
                break;
        }

        // Setting the start position before animating makes each slide begin from the old tab,
        // then it runs over 200 ms.
        backView.setTranslationX(fromX);
        backView.animate().translationX(toX).setDuration(200).start();

        if (listener != null) {
            listener.onTabSelected(currentTab);
        }
    }

    private void findViews() {

        backView = rootView.findViewById(R.id.v_back);
        tab1View = rootView.findViewById(R.id.tv_tab1);
        tab2View = rootView.findViewById(R.id.tv_tab2);
    }

    private void bindClickListeners() {

        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // getIndex returns a position within ResourceIds.toolbarAttrs, so cases 0 and 1 are that
        // array's first two attributes; labels not set in XML keep the defaults text1 and text2.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.toolbarAttrs);

        int N = ta.getIndexCount();

        String text1 = "船舶信息";
        String text2 = "补充信息";

        for (int i = 0; i < N; i++) {

            int index = ta.getIndex(i);

            switch (index) {

                case 0:
                    text1 = ta.getString(index);
                    break;

                case 1:
                    text2 = ta.getString(index);
                    break;
            }
        }

        tab1View.setText(text1);
        tab2View.setText(text2);

        // Recycling returns the TypedArray for reuse, so it must not be read after this.
        ta.recycle();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_tab1:
                selectTab(0);
                break;

            case R.id.tv_tab2:
                selectTab(1);
                break;

        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setTabStyle1LayoutListener(TabChangeListener tabStyle1LayoutListener) {
        this.listener = tabStyle1LayoutListener;
    }
}
