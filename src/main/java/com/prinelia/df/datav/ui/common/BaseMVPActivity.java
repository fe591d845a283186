/*
 * Activity base that, after BaseActivity.onCreate, runs a fixed setup order: initParams, then
 * presenter creation and attach, then initViews, initData, initListeners and initObserver. The
 * presenter is detached in onDestroy.
 */
package com.prinelia.df.datav.ui.common;

import android.os.Bundle;

import com.prinelia.df.datav.presenter.BasePresenter;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity {
    /**
     * Keeps the bundle from onCreate for subclasses; it is null on a fresh start.
     */
    public Bundle savedInstanceState;
    protected T presenter;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        initParams();
        attachPresenter(createPresenter());
        initViews();
        initData();
        initListeners();
        initObserver();
    }

    protected abstract T createPresenter();

    /**
     * A null presenter is accepted; it is stored as null and both attach and the later detach are
     * skipped.
     */
    private void attachPresenter(T presenter) {
        this.presenter = presenter;
        if (presenter != null) {
            this.presenter.attachView(this);
        }
    }

    public abstract void initParams();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void initObserver();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
