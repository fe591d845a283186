/*
 * Renders a DialogFragment from the Builder it holds. onCreateView lays out an optional title,
 * either a message or an input box, a divider, and a row of an optional cancel button and a
 * confirm button. Both buttons dismiss first and then call the listener. A countdown can keep
 * confirm disabled; the timer is cancelled in onDestroyView. The fragment is made non-cancelable,
 * so the buttons are the way it is closed.
 */
package com.prinelia.df.datav.ui.customview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Prompt dialog built in code: optional title, a message (type 0) or a text input (type 1), and a
 * confirm button with an optional cancel button. Made only through {@link Builder}.
 */
public class CommonDialog extends DialogFragment {
    /**
     * Any type value other than TYPE_INPUT is laid out as a message dialog.
     */
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_INPUT = 1;

    /**
     * Set only by Builder.build and never saved, so a fragment the system recreates has none.
     */
    private Builder config;
    /**
     * Kept so onDestroyView can stop it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Override onConfirm/onCancel or onPositiveClick/onNegativeClick. onConfirm receives the
     * entered text for an input dialog, otherwise "".
     */
    public abstract static class CommonDialogListener {
        /**
         * The default forwards to onPositiveClick, so a subclass can override either; an override
         * of onConfirm that skips super stops onPositiveClick from running.
         */
        public void onConfirm(String text) {
            onPositiveClick(text);
        }

        /**
         * Same pairing for the cancel button: overriding onCancel without super skips
         * onNegativeClick.
         */
        public void onCancel() {
            onNegativeClick();
        }

        public void onPositiveClick(String text) {
        }

        public void onNegativeClick() {
        }
    }

    /**
     * Defaults: message type, maxLength 0 (no limit), countDown 0 (confirm enabled at once) and
     * messageAlignment 0 (centered gravity only).
     */
    public static class Builder {
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private CommonDialogListener listener;
        private int type = TYPE_MESSAGE;
        private int maxLength;
        private int countDown;
        private int messageAlignment;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Writes the same field as setContent; whichever is called last wins.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The message of a message dialog, or the hint of an input dialog.
         */
        public Builder setContent(String content) {
            this.message = content;
            return this;
        }

        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        /**
         * Both alias names set the same confirm text as setConfirmText.
         */
        public Builder setPositiveText(String text) {
            return setConfirmText(text);
        }

        public Builder setPositiveButton(String text) {
            return setConfirmText(text);
        }

        /**
         * Without a cancel text the dialog has only the confirm button.
         */
        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /**
         * Alias of setCancelText, like setNegativeButton below.
         */
        public Builder setNegativeText(String text) {
            return setCancelText(text);
        }

        public Builder setNegativeButton(String text) {
            return setCancelText(text);
        }

        public Builder setListener(CommonDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Alias of setListener; the last listener set is the one used.
         */
        public Builder setDialogListener(CommonDialogListener listener) {
            return setListener(listener);
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Only read for an input dialog; zero or less adds no length filter.
         */
        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * Keeps the confirm button disabled for this many seconds.
         */
        public Builder setCountDown(int seconds) {
            this.countDown = seconds;
            return this;
        }

        /**
         * A View.TEXT_ALIGNMENT_* value for the message text.
         */
        public Builder setMessageAlignment(int alignment) {
            this.messageAlignment = alignment;
            return this;
        }

        /**
         * The dialog keeps a reference to this builder rather than a copy, so setter calls made
         * before the view is created still take effect. setCancelable(false) stops back presses
         * and outside taps from closing it.
         */
        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog();
            dialog.config = this;
            dialog.setCancelable(false);
            return dialog;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (config == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        // The clear window background lets the rounded white root show its corners instead of the
        // default dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        // A null or empty title adds no title row, and the message or input then starts at the top
        // edge.
        if (!TextUtils.isEmpty(config.title)) {
            TextView titleView = new TextView(requireContext());
            titleView.setText(config.title);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp(20), dp(18), dp(20), 0);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        final EditText input;
        if (config.type == TYPE_INPUT) {
            input = new EditText(requireContext());
            // In input mode the message text becomes the hint rather than shown text.
            input.setHint(config.message);
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            input.setMinLines(3);
            input.setGravity(Gravity.TOP | Gravity.START);
            if (config.maxLength > 0) {
                // This replaces any filters on the EditText, so the length cap is the only one.
                // For example, maxLength 200 stops input at 200 characters.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(config.maxLength)});
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(20), dp(16), dp(20), dp(16));
            root.addView(input, lp);
        } else {
            // A null input marks a message dialog; confirm then passes "" to the listener.
            input = null;
            TextView messageView = new TextView(requireContext());
            messageView.setText(config.message);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setGravity(Gravity.CENTER);
            // Zero is treated as unset, keeping the centered gravity set above.
            if (config.messageAlignment != 0) {
                messageView.setTextAlignment(config.messageAlignment);
            }
            messageView.setPadding(dp(20), dp(16), dp(20), dp(20));
            root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View divider = new View(requireContext());
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Height 1 is a raw pixel, not dp, so the line stays one pixel thin on any density.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // With no cancel text, confirm fills the whole button row on its own.
        if (!TextUtils.isEmpty(config.cancelText)) {
            TextView cancelButton = button(config.cancelText, Color.parseColor("#999999"));
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so a listener that shows
                    // another dialog does not stack on this one.
                    dismissAllowingStateLoss();
                    if (config.listener != null) {
                        config.listener.onCancel();
                    }
                }
            });
            buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // The vertical separator exists only when there are two buttons.
            View line = new View(requireContext());
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        final String confirmText = TextUtils.isEmpty(config.confirmText) ? "确定" : config.confirmText;
        final TextView confirmButton = button(confirmText, Color.parseColor("#2584FD"));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is read before dismissing; for a message dialog it is "".
                String text = input == null ? "" : input.getText().toString().trim();
                dismissAllowingStateLoss();
                if (config.listener != null) {
                    config.listener.onConfirm(text);
                }
            }
        });
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        if (config.countDown > 0) {
            confirmButton.setEnabled(false);
            confirmButton.setTextColor(Color.parseColor("#D8D8D8"));
            // The long multiply keeps large second counts from overflowing int. For 5 seconds the
            // first tick shows "确定 (5s)", because 4999 / 1000 + 1 = 5, and the last tick shows
            // "(1s)" before onFinish restores the text and enables the button.
            countDownTimer = new CountDownTimer(config.countDown * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    confirmButton.setText(confirmText + " (" + (millisUntilFinished / 1000 + 1) + "s)");
                }

                @Override
                public void onFinish() {
                    confirmButton.setText(confirmText);
                    confirmButton.setTextColor(Color.parseColor("#2584FD"));
                    confirmButton.setEnabled(true);
                }
            }.start();
        }
        return root;
    }

    /**
     * Shared look for both buttons: 16 sp, centered, in the given color.
     */
    private TextView button(String text, int color) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs on each start, once the dialog window exists. For example, 1080 px screens get
            // an 864 px wide dialog at 80%.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks from updating the confirm button of a destroyed view. It is nulled
        // so a later view starts a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
