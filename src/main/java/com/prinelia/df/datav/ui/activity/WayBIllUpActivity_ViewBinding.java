/*
 * Connects WayBIllUpActivity to its layout. The constructor looks up each required view in source
 * and stores the typed views in the activity's fields. It also attaches debounced click listeners
 * that call loadingImgClick, unLoadImgClick, passFunc and refusedFunc. The four clickable views
 * are kept here so unbind can detach their listeners after nulling every bound field on the
 * activity. unbind works once; a second call finds target null and throws IllegalStateException.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class WayBIllUpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private WayBIllUpActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View loadingImgView;

    private View unloadImgView;

    private View passView;

    private View refusedView;

    @UiThread
    public WayBIllUpActivity_ViewBinding(final WayBIllUpActivity target, View source) {
        this.target = target;

        View view;
        target.tvInfoReason = Utils.findRequiredViewAsType(source, R.id.tv_info_reason, "field 'tvInfoReason'", TextView.class);
        // The description text names the field and method involved, and it appears in the error
        // raised when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.iv_loading_img, "field 'ivLoadingImg' and method 'loadingImgClick'");
        target.ivLoadingImg = Utils.castView(view, R.id.iv_loading_img, "field 'ivLoadingImg'", ImageView.class);
        loadingImgView = view;
        // Clicks that arrive before the listener re-enables itself on the main thread are dropped,
        // so a quick double tap runs loadingImgClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadingImgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_unload_img, "field 'ivUnloadImg' and method 'unLoadImgClick'");
        target.ivUnloadImg = Utils.castView(view, R.id.iv_unload_img, "field 'ivUnloadImg'", ImageView.class);
        unloadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unLoadImgClick();
            }
        });
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.tvTon = Utils.findRequiredViewAsType(source, R.id.tv_ton, "field 'tvTon'", TextView.class);
        target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tv_note1, "field 'tvNote1'", TextView.class);
        target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'tvNote2'", TextView.class);
        // tv_pass has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'passFunc'");
        passView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.passFunc();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refused, "method 'refusedFunc'");
        refusedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refusedFunc();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WayBIllUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.tvInfoReason = null;
        target.ivLoadingImg = null;
        target.ivUnloadImg = null;
        target.llEdit = null;
        target.tvTon = null;
        target.tvNote1 = null;
        target.tvNote2 = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        loadingImgView.setOnClickListener(null);
        loadingImgView = null;
        unloadImgView.setOnClickListener(null);
        unloadImgView = null;
        passView.setOnClickListener(null);
        passView = null;
        refusedView.setOnClickListener(null);
        refusedView = null;
    }
}
