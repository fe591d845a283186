/*
 * A two-button confirmation dialog built on the widget_user_dialog layout. The constructor stores
 * the title and content, the chainable setters store button texts and one listener, and onCreate
 * inflates the layout and applies everything in initViews. Values set after onCreate has run are
 * not applied to the views. Both buttons dismiss the dialog and then pass the pressed view to the
 * same listener, which must tell them apart by view.
 */
package com.prinelia.df.datav.model.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prinelia.df.datav.R;

/**
 * description:确认框
 */
public class ConfirmDialog extends Dialog {

    private TextView btnOk;
    private TextView btnCancel;
    private TextView tvContent;
    private TextView tvTitle;

    private String okText;
    private String cancelText;
    private View.OnClickListener clickListener;
    private String contentText;
    private SpannableString spannedContent;

    private String titleText;

    /**
     * A non-empty content string takes precedence over spannedContent.
     */
    public ConfirmDialog(Context context, SpannableString spannedContent, String content, String title) {
        super(context, R.style.waybillDialog);
        this.spannedContent = spannedContent;
        this.contentText=content;
        this.titleText=title;
    }

    private void initViews() {

        btnOk = findViewById(R.id.tv_dialog_ok);
        tvTitle = findViewById(R.id.tv_sprint_title);
        tvContent = findViewById(R.id.tv_sprint_content);
        btnCancel = findViewById(R.id.tv_dialog_no);
        // Without this movement method, clickable spans in the spanned content would not react to
        // taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        //按钮文字不为空时才替换
        if (!TextUtils.isEmpty(okText)) {
            btnOk.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }

        // Tapping outside does not close the dialog, but the back key does.
        setCanceledOnTouchOutside(false);
        setCancelable(true);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (ConfirmDialog.this.clickListener != null) {
                    ConfirmDialog.this.clickListener.onClick(btnOk);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (ConfirmDialog.this.clickListener != null) {
                    ConfirmDialog.this.clickListener.onClick(btnCancel);
                }
            }
        });

        // An empty or null content string falls back to the spanned text.
        if (TextUtils.isEmpty(contentText)){
            tvContent.setText(spannedContent);
        }else {
            tvContent.setText(contentText);
        }

        tvTitle.setText(titleText);
    }



    /**
     * Empty or null values keep the layout's default button text. Call this before the dialog is
     * first shown.
     */
    public ConfirmDialog setButtonTexts(String okText, String cancelText) {
        this.okText = okText;
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialog setOnButtonClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_user_dialog);
        initViews();
    }


}
