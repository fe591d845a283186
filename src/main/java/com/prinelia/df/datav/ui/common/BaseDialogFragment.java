/*
 * Base dialog fragment that keeps the host Activity from onAttach and hides the soft keyboard for
 * that activity when its view is destroyed. Immersion styling is applied in onViewCreated only
 * when a subclass opts in by returning true from isImmersionBarEnabled.
 */
package com.prinelia.df.datav.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;

    /**
     * Acts only when the activity has a focused view; HIDE_NOT_ALWAYS leaves the keyboard open
     * when the user opened it explicitly.
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager methodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (view != null && methodManager != null) {
            methodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * 是否启用沉浸式
     * 子类如需使用沉浸式 重写该方法
     *
     * @return 默认关闭
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts without a check, so the host context must be an Activity; onDestroyView later
        // relies on this field.
        activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftKeyboard(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }
}
