/*
 * Keeps one visible flag per fragment and notifies listeners whenever it flips. Lifecycle start
 * and stop, hide and show, the user-visible hint, root-view attach and detach, and parent
 * notifications all go through updateVisibility, which recomputes the flag from scratch. When the
 * parent fragment is also of this type, the child registers itself as a listener on the parent in
 * onAttach, so a parent change cascades down and the child rereads the parent's flag.
 */
package com.prinelia.df.datav.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.callback2.BooleanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合以下条件判断Fragment的可见性
 * 1.代码显隐控制
 * 2.setUserVisibleHint的可见性
 * 3.生命活动周期:onStart/onStop
 * 4.父fragment的可见性
 */
public class BaseVisibilityFragment extends Fragment implements View.OnAttachStateChangeListener, BooleanCallback {
    /**
     * Created on the first addVisibilityListener call, so it stays null for fragments with no
     * listeners.
     */
    private List<BooleanCallback> visibilityListeners;
    private boolean started = false;
    private boolean visible = false;
    /**
     * Set only when the parent fragment is of this type; otherwise the started flag is used as the
     * parent's visibility.
     */
    private BaseVisibilityFragment visibleParent;
    //immersionBar 实例
    protected ImmersionBar immersionBar;

    @Override
    public void onResult(boolean visible) {
        updateVisibility(visible);
    }

    public void addVisibilityListener(BooleanCallback listener) {
        if (visibilityListeners == null) {
            visibilityListeners = new ArrayList<>();
        }
        visibilityListeners.add(listener);
    }

    public boolean isVisibleFlag() {
        return visible;
    }

    /**
     * The argument only triggers the work: if it equals the current flag, nothing happens.
     * Otherwise the flag is recomputed as the parent's visibility (or started), AND the fragment's
     * own isVisible(), AND the user-visible hint. Example: with the flag true and no typed parent,
     * onStop calls this with false, started is now false, so the result is false and listeners
     * hear false once.
     */
    private void updateVisibility(boolean visible) {
        if (visible == this.visible) return;
        boolean parentVisible;

        if (visibleParent != null) {
            parentVisible = visibleParent.isVisibleFlag();
        } else {
            parentVisible = started;
        }
        boolean myVisible = super.isVisible();
        boolean userVisible = getUserVisibleHint();
        boolean isVisible = parentVisible && myVisible && userVisible;
        if (isVisible != this.visible) {
            this.visible = isVisible;
            dispatchVisibility(isVisible);
        }
    }

    protected void setStarted(boolean started) {
        // started must be stored before the update, because the recompute reads it when there is
        // no typed parent.
        this.started = started;
        updateVisibility(started);
    }

    /**
     * Every non-null listener is told, including child fragments registered through onAttach;
     * immersion styling is then re-applied only when becoming visible, and a styling failure is
     * printed rather than thrown.
     */
    protected void dispatchVisibility(boolean visible) {
        if (visibilityListeners != null && visibilityListeners.size() > 0) {
            for (BooleanCallback cal : visibilityListeners) {
                if (cal != null) {
                    cal.onResult(visible);
                }
            }
        }
        if (visible && immersionBar != null) {
            try {
                immersionBar.init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeVisibilityListener(BooleanCallback listener) {
        if (visibilityListeners != null && visibilityListeners.size() >= 1) {
            if (visibilityListeners.contains(listener)) {
                visibilityListeners.remove(listener);
            }
        }
    }

    /**
     * 初始化沉浸式
     * 供子类调用
     */
    protected void initImmersionBar() {
        // Called from onCreate when enabled; it turns keyboard handling on and navigation-bar
        // styling off, and prints any failure.
        try {
            immersionBar = ImmersionBar.with(this);
            immersionBar.keyboardEnable(true);
            immersionBar.navigationBarEnable(false);
            immersionBar.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否启用沉浸式,默认启用 在具体页面重写该方法 实现关闭沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // Registering with a typed parent lets the parent's dispatchVisibility reach this
        // fragment's onResult.
        if (parent != null && parent instanceof BaseVisibilityFragment) {
            visibleParent = (BaseVisibilityFragment) parent;
            visibleParent.addVisibilityListener(this);
        }
        // Passing true only forces a recompute; the flag stays false unless every condition holds.
        updateVisibility(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDetach() {
        // The listener is removed before detaching, and the update after super computes false
        // because the fragment is no longer added.
        if (visibleParent != null) {
            visibleParent.removeVisibilityListener(this);
        }
        super.onDetach();
        updateVisibility(false);
        visibleParent = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        setStarted(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setStarted(false);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        updateVisibility(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching and detaching the root view from its window now trigger recomputes; the
        // listener removes itself on the first detach, so a later reattach of the same view is not
        // reported.
        view.addOnAttachStateChangeListener(this);

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        updateVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser);
    }

}
