/*
 * Shows a loading dialog that cannot be cancelled and whose text follows the payment state, and
 * removes it when payment ends. onPayStateChanged picks a tip and calls showDialog, which replaces
 * any dialog already up; onPayFinished calls dismissDialog. The context is held weakly. Both
 * dialog methods do nothing unless that context is still an Activity that is not finishing.
 * onPayError and onPayTip are left to subclasses.
 */
package com.prinelia.df.datav.model.util.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prinelia.df.datav.R;

import java.lang.ref.WeakReference;

/**
 * 支付加载对话框
 */
public abstract class PayDialog implements PayStateListener {

    private Dialog dialog;
    /**
     * Held weakly, so this object does not keep the Activity reachable; once it is collected,
     * get() returns null and both dialog methods return early.
     */
    private WeakReference<Context> contextRef;

    public PayDialog(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onPayFinished(int payState) {
        dismissDialog();
    }

    @Override
    public void onPayStateChanged(int payState) {
        String tips;
        // States 1 and 2 share one tip and 4 has its own; any other value, for example 3, falls to
        // the default tip.
        switch (payState) {
            case 1:
            case 2:
                tips = "获取支付信息";
                break;
            case 4:
                tips = "订单验证中";
                break;
            default:
                tips = "支付中";
                break;
        }
        showDialog(tips);
    }

    public void dismissDialog() {
        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showDialog(String tips) {
        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        // Dismissing first makes a new tip replace the old dialog instead of stacking a second
        // one; the finishing check is then repeated.
        dismissDialog();
        if (((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context, R.style.loadingDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_progress, null, false);

        // A null or empty tip leaves the layout's own text in txtTips.
        if (!TextUtils.isEmpty(tips)) {
            TextView txtTips = (TextView) view.findViewById(R.id.txtTips);
            txtTips.setText(tips);
        }

        if (dialog != null && !dialog.isShowing()) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setContentView(view);
            dialog.show();
        }
    }
}
