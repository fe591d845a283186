/*
 * Fragment base built on BaseVisibilityFragment. onCreateView inflates getLayoutId into rootView,
 * runs initViews and then binds views with ButterKnife; onViewCreated runs initData; and lazyLoad
 * runs once, on the first resume while the fragment is not hidden. It also provides navigation,
 * message and tab-styling helpers and a single progress dialog, which is dismissed in onDestroy.
 */
package com.prinelia.df.datav.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.CustomToast;

import log.core.output.Logger2;

public class BaseFragment extends BaseVisibilityFragment {

    /**
     * Set from getActivity in onCreateView, so it stays null until the view has been created at
     * least once.
     */
    private Context hostContext;
    private Dialog progressDialog;
    /**
     * Starts true and is cleared just before the single lazyLoad call; it belongs to the fragment
     * instance, so recreating the view does not reset it.
     */
    private boolean needsLoad = true;
    protected View rootView;

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void openActivity(Class<?> toActivity) {
        Intent intent = new Intent(getActivity(), toActivity);
        startActivity(intent);
    }

    public void openActivityWithIntent(Class<?> toActivity, Intent intent) {
        // The caller's intent keeps its extras and flags, and only its target class is
        // overwritten; this needs hostContext, which is set in onCreateView.
        intent.setClass(getHostContext(), toActivity);
        startActivity(intent);
    }

    public void showMessage(String message) {
        CustomToast.showToastWithDuration(getActivity(), message, 1, "red");
    }

    /**
     * 修改TabLayout的按钮字体样式，加粗和普通两种样式
     *
     * @param context
     * @param tabLayout
     */
    public void styleTabLayout(final Context context, TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(context, R.style.TabLayoutSelectTextSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(context, R.style.TabLayoutUnSelectTextSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showProgressDialog(String tips, boolean canCancel) {
        // Same pattern as the activity version, but with the default dialog theme and no finishing
        // check; getActivity must be non-null, so the fragment has to be attached.
        dismissProgressDialog();
        progressDialog = new Dialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(canCancel);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_progress, null, false);

        if (!TextUtils.isEmpty(tips)) {
            TextView textView = v.findViewById(R.id.txtTips);
            textView.setText(tips);
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            // A transparent window background leaves only the inflated progress view visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.getWindow().setContentView(v);
            progressDialog.show();
        }
    }

    public Context getHostContext() {
        return hostContext;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public int getLayoutId() {
        // The default 0 is not a valid layout, and onCreateView inflates this id unconditionally,
        // so subclasses must override it.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews runs before ButterKnife.bind, so bound fields are still unset there and only
        // rootView is ready to use.
        rootView = inflater.inflate(this.getLayoutId(), container, false);
        hostContext = getActivity();
        this.initViews();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次可见时只懒加载一次
        if (!isHidden()) {
            if (needsLoad && isResumed()) {
                needsLoad = false;
                lazyLoad();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, after onCreateView has inflated and bound the views.
        initData();
    }

    /**
     * 初始化控件方法
     */
    public void initViews() {
    }

    /**
     * 初始化数据方法
     */
    public void initData() {
    }

    /**
     * fragment懒加载实现方法
     */
    public void lazyLoad() {
    }

    public void showToast(String msg) {
        Logger2.print(msg);
    }
}
