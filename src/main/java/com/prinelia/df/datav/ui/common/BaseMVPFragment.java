/*
 * Fragment base that creates and attaches its presenter from initData, which BaseFragment calls on
 * every onViewCreated, and detaches it in onDestroy.
 */
package com.prinelia.df.datav.ui.common;

import android.view.View;

import com.prinelia.df.datav.presenter.BasePresenter;

public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment {
    protected T presenter;

    protected <VT extends View> VT findView(int viewId) {
        // The cast is unchecked and matches the caller's expected type; null is returned before
        // onCreateView sets rootView.
        return rootView == null ? null : (VT) rootView.findViewById(viewId);
    }

    protected abstract T createPresenter();

    protected void attachPresenter() {
        this.presenter = createPresenter();
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    @Override
    public void initData() {
        attachPresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
