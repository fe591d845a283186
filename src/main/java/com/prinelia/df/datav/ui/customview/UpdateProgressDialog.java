/*
 * A centred dialog that cannot be cancelled and shows update text, an update button, a close icon,
 * and a progress bar with a progress label. Clicks on either control reach onClick, which changes
 * the dialog itself and then hands the progress views to the listener so it can run the update and
 * report progress. hideCloseButton decides both whether the close icon shows and what a click does
 * to the dialog.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinelia.df.datav.R;

public class UpdateProgressDialog extends Dialog implements View.OnClickListener {

    private OnUpdateClickListener updateListener;
    private int layoutId;
    private int[] buttonIds;
    private TextView contentView;
    private ProgressBar progressBar;
    private TextView progressText;

    private boolean cancelableOutside;
    private String content;
    private Context context;

    private boolean hideCloseButton;

    public UpdateProgressDialog(Context context,
                                boolean cancelableOutside,
                                String content, boolean hideCloseButton) {
        super(context, R.style.waybillDialog);
        this.context = context;
        this.layoutId = R.layout.dialog_update;
        // Both controls share the onClick below, which treats them alike and passes the clicked
        // view on.
        this.buttonIds = new int[]{R.id.tv_update, R.id.iv_close};
        this.cancelableOutside = cancelableOutside;
        this.content = content;
        this.hideCloseButton = hideCloseButton;
    }

    @Override
    public void onClick(View v) {
        // With the close icon shown, any click dismisses the dialog. With it hidden, only the
        // update button can be clicked; it is restyled as downloading, disabled and then hidden,
        // so it cannot be pressed twice.
        if (!hideCloseButton) {
            dismiss();
        } else {

            TextView update = this.findViewById(R.id.tv_update);
            if (update != null) {
                update.setBackground(context.getResources().getDrawable(R.drawable.shape_updateing_btn));
                update.setText("正在下载");
                update.setTextColor(Color.WHITE);
                update.setEnabled(false);
                update.setVisibility(View.GONE);
            }

        }

        if (updateListener != null) {
            // The listener receives the progress views set in onCreate so it can drive them. In
            // the dismiss case it is still called, after the dialog has been dismissed.
            updateListener.onUpdateClick(this, v, progressBar, progressText);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutId);
        contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        progressBar = (ProgressBar) findViewById(R.id.mProgress);
        progressText = (TextView) findViewById(R.id.tvProgress);
        // setCancelable(false) runs last, so the back key does not cancel the dialog whatever
        // cancelableOutside was.
        setCanceledOnTouchOutside(cancelableOutside);
        setCancelable(false);
        for (int id : buttonIds) {
            findViewById(id).setOnClickListener(this);
        }
        // The close icon's visibility follows hideCloseButton, matching the click behaviour in
        // onClick.
        if (hideCloseButton) {
            findViewById(R.id.iv_close).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);

        }
    }

    public void setOnUpdateClickListener(OnUpdateClickListener clickListener) {
        this.updateListener = clickListener;
    }

    public interface OnUpdateClickListener {
        void onUpdateClick(UpdateProgressDialog dialog, View view, ProgressBar progressBar, TextView tv_progress);
    }

}
