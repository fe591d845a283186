// Stand-in for SmartRefreshLayout 1.1.x (not served here): footer that shows the load state as text and a spinner.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * This stub builds only a title and a ProgressBar spinner, with no arrow image as the library's
 * footer has, so setDrawableSize resizes just the spinner.
 */
public class ClassicsFooter extends InternalAbstract implements RefreshFooter {
    protected TextView mTitleText;
    protected ProgressBar mProgressView;
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (50 * density));
        mTitleText = new TextView(context);
        mTitleText.setId(View.generateViewId());
        mTitleText.setText("上拉加载更多");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lp);
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        int size = (int) (20 * density);
        RelativeLayout.LayoutParams plp = new RelativeLayout.LayoutParams(size, size);
        plp.addRule(CENTER_VERTICAL);
        plp.addRule(LEFT_OF, mTitleText.getId());
        plp.rightMargin = (int) (10 * density);
        addView(mProgressView, plp);
    }

    public ClassicsFooter setDrawableSize(float dp) {
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        mProgressView.getLayoutParams().width = size;
        mProgressView.getLayoutParams().height = size;
        mProgressView.requestLayout();
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        super.setPrimaryColors(colors);
        if (colors != null && colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mProgressView.setVisibility(GONE);
        mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case PullUpToLoad:
                mTitleText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                mTitleText.setText("释放立即加载");
                break;
            case Loading:
                mTitleText.setText("正在加载...");
                mProgressView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressView.setVisibility(GONE);
        if (!mNoMoreData) {
            mTitleText.setText(success ? "加载完成" : "加载失败");
        }
        // This stub returns 300 even when there is no more data; the library returns 0 in that
        // case.
        return 300;
    }
}
