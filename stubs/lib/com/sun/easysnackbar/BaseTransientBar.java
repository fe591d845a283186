// Stand-in for EasySnackBar (not served here): adds the content view to the parent at the top or bottom and removes it after the duration.
package com.sun.easysnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseTransientBar<B extends BaseTransientBar<B>> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup mTargetParent;
    private final View mContentView;
    private final boolean mTop;
    private int mDuration;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    protected BaseTransientBar(ViewGroup parent, View content, int duration, boolean top) {
        mTargetParent = parent;
        mContentView = content;
        mDuration = duration;
        mTop = top;
    }

    @SuppressWarnings("unchecked")
    public B setDuration(int duration) {
        mDuration = duration;
        return (B) this;
    }

    /**
     * The view is added or removed at once, with no show or hide animation as in the library bar.
     */
    public void show() {
        if (mContentView.getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    mTop ? Gravity.TOP : Gravity.BOTTOM);
            mTargetParent.addView(mContentView, lp);
        }
        mContentView.bringToFront();
        mContentView.removeCallbacks(mDismissRunnable);
        if (mDuration != LENGTH_INDEFINITE) {
            long millis = mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration;
            mContentView.postDelayed(mDismissRunnable, millis);
        }
    }

    public void dismiss() {
        mContentView.removeCallbacks(mDismissRunnable);
        if (mContentView.getParent() == mTargetParent) {
            mTargetParent.removeView(mContentView);
        }
    }
}
