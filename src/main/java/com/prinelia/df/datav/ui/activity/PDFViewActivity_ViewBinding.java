/*
 * Ties PDFViewActivity's view fields to the layout and routes clicks on rl_back to its click
 * method, then undoes both in unbind. The constructor keeps the rl_back view in rlBackView so that
 * unbind can remove the listener it set.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.prinelia.df.datav.R;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  private View rlBackView;

  @UiThread
  public PDFViewActivity_ViewBinding(final PDFViewActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.view_pdf, "field 'pdfView'", PDFView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // rl_back is looked up once and serves both as the rlBack field and as the click source. Its
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Removing the listener breaks the view's link back to the activity through target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
