/*
 * A centred confirmation dialog with a title, a message and cancel and OK buttons, sized to 90% of
 * the screen width. Constructors only store texts and flags; onCreate inflates the layout and
 * writes them into the views, so fields must be set before the dialog is first shown. Either
 * button dismisses the dialog and then reports the clicked view to the registered listener. An
 * optional countdown keeps the OK button disabled for about three seconds.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinelia.df.datav.R;

public class IosCommentDialog extends Dialog implements View.OnClickListener {
    private OnDialogButtonListener clickListener;
    /**
     * Default button and title texts, kept by the short constructor; the long constructor replaces
     * all three.
     */
    private String cancelText = "取消";
    private String okText = "确定";
    private String titleText = "提示";
    private View dividerView;
    private int layoutId;
    private SpannableString contentSpan = null;
    Boolean hideButtons = false;
    private String okColor;
    private String cancelColor;
    private TextView cancelButton;
    private int[] buttonIds;
    private TextView contentView;
    private boolean cancelableOutside;
    private TextView titleView;
    private TextView okButton;
    private String content;
    private Context context;
    private boolean autoCountdown = false;

    public IosCommentDialog(Context context,
                            boolean cancelableOutside,
                            String content) {
        super(context, R.style.waybillDialog);
        this.context = context;
        this.layoutId = R.layout.dialog_ios_comment;
        this.buttonIds = new int[]{R.id.dialog_ios_bt_cancel, R.id.dialog_ios_bt_ok};
        this.cancelableOutside = cancelableOutside;
        this.content = content;
    }


    public IosCommentDialog(Context context,
                            boolean cancelableOutside,
                            String content, String cancelText, String okText, String titleText) {
        super(context, R.style.waybillDialog);
        this.context = context;
        this.layoutId = R.layout.dialog_ios_comment;
        this.buttonIds = new int[]{R.id.dialog_ios_bt_cancel, R.id.dialog_ios_bt_ok};
        this.cancelableOutside = cancelableOutside;
        this.content = content;
        this.titleText = titleText;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    /**
     * Must run after onCreate, because okButton is only looked up there. With a 3000 ms span and
     * 1000 ms ticks, a tick at 2999 ms left shows 2999/1000+1 = 3s, then 2s and 1s, with the
     * button greyed and not clickable meanwhile.
     */
    public void startCountdown() {
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                okButton.setText("继续提交 (" + (millisUntilFinished / 1000 + 1) + "s)");
                okButton.setTextColor(Color.parseColor("#d8d8d8"));
                okButton.setEnabled(false);
                okButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                okButton.setText(okText);
                okButton.setTextColor(Color.parseColor("#FFFF1D1D"));
                okButton.setEnabled(true);
                okButton.setClickable(true);
            }
        }.start();
    }


    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback, so the listener gets an already dismissed
        // dialog and tells the buttons apart by the view's id.
        dismiss();
        if (clickListener != null)
            clickListener.onButtonClick(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutId);
        // The cast requires the context to be an Activity. Its display width sets the dialog
        // width: for example, 1080 px gives (int)(1080 * 0.9) = 972 px.
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        layoutParams.width = (int) (d.widthPixels * 0.9);
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(cancelableOutside);
        // Both ids route to this dialog's onClick; an id missing from the layout would make
        // findViewById return null and throw here.
        for (int id : buttonIds) {
            findViewById(id).setOnClickListener(this);
        }
        contentView = findViewById(R.id.dialog_ios_tv_content);
        cancelButton = findViewById(R.id.dialog_ios_bt_cancel);
        okButton = findViewById(R.id.dialog_ios_bt_ok);
        dividerView = findViewById(R.id.dialog_ios_view);
        titleView = findViewById(R.id.dialog_ios_tittle);
        cancelButton.setText(cancelText);
        okButton.setText(okText);
        titleView.setText(titleText);
        // A colour string is parsed only when it is set and non-empty; a malformed string makes
        // Color.parseColor throw.
        if (cancelColor != null && !cancelColor.isEmpty()) {
            cancelButton.setTextColor(Color.parseColor(cancelColor));
        }
        if (okColor != null && !okColor.isEmpty()) {
            okButton.setTextColor(Color.parseColor(okColor));
        }
        // Hiding removes both the cancel button and its divider, leaving only OK.
        if (hideButtons) {
            if (cancelButton != null && dividerView != null) {
                cancelButton.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
        }
        // A span, when present, takes priority over the plain content string.
        if (contentSpan != null) {
            contentView.setText(contentSpan);
        } else {
            contentView.setText(content);
        }

        // The countdown can start here because okButton has just been found.
        if (autoCountdown) {
            startCountdown();
        }

    }


    public void setOnDialogButtonListener(OnDialogButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDialogButtonListener {
        void onButtonClick(IosCommentDialog dialog, View view);
    }

}
