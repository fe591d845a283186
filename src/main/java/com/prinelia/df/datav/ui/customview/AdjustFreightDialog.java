/*
 * Builds the freight-adjustment dialog in code. It shows the current total, lists the five
 * adjustment types as radio buttons (pre-checking the one stored in the bean), and takes an amount
 * limited to two decimals. On confirm it checks that a type and an amount are present, writes them
 * into the same SettlementBean, and calls the listener. Cancel only dismisses.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prinelia.df.datav.model.entity.SettlementBean;

/**
 * Dialog for adjusting a settlement's freight: pick the adjustment type (1-5, as in
 * SettlementBean.adjustType) and enter the amount. Confirm writes both into the bean and hands it
 * to the listener; the caller dismisses the dialog once the change is saved.
 */
public class AdjustFreightDialog extends Dialog {
    /**
     * Position i maps to type code i + 1, so "定额少" is "1" and "损耗补款" is "5"; reordering this array
     * changes the codes written to the bean.
     */
    private static final String[] TYPE_NAMES = {"定额少", "定额多", "扣款", "损耗扣款", "损耗补款"};

    /**
     * May be null: the dialog then shows "暂无数据", pre-checks nothing, and confirm passes null to
     * the listener.
     */
    private final SettlementBean settlement;
    /**
     * Optional; without it confirm still writes into the bean but nobody is told and the dialog
     * stays open.
     */
    private OnAdjustListener adjustListener;

    public interface OnAdjustListener {
        void onAdjust(SettlementBean settlement);
    }

    public AdjustFreightDialog(Context context, SettlementBean settlement) {
        super(context);
        this.settlement = settlement;
    }

    public void setAdjustListener(OnAdjustListener adjustListener) {
        this.adjustListener = adjustListener;
    }

    /**
     * Converts dp to whole pixels for the display's density, truncating any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(18), dp(20), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText("调整运价");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView amountView = new TextView(context);
        // A total of "1200.50" is shown as "当前运费：1200.50元"; a null bean or empty total shows
        // "暂无数据".
        String total = settlement == null || TextUtils.isEmpty(settlement.getTotalAmount()) ? "暂无数据" : settlement.getTotalAmount() + "元";
        amountView.setText("当前运费：" + total);
        amountView.setTextColor(Color.parseColor("#666666"));
        amountView.setPadding(0, dp(12), 0, dp(8));
        root.addView(amountView);

        final RadioGroup typeGroup = new RadioGroup(context);
        typeGroup.setOrientation(RadioGroup.VERTICAL);
        // -1 matches no button, so an unparsable or out-of-range stored type such as "9" leaves
        // all five unchecked; "3" checks "扣款".
        int checkedType = -1;
        if (settlement != null && !TextUtils.isEmpty(settlement.getAdjustType())) {
            try {
                checkedType = Integer.parseInt(settlement.getAdjustType().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            RadioButton button = new RadioButton(context);
            // RadioGroup tracks its checked button by id, so each button needs a unique one for
            // getCheckedRadioButtonId to work.
            button.setId(View.generateViewId());
            // The tag holds the type code as a string; confirm writes this tag straight into the
            // bean.
            button.setTag(String.valueOf(i + 1));
            button.setText(TYPE_NAMES[i]);
            typeGroup.addView(button);
            // Checking after the button is added lets the group record it as its checked id, which
            // confirm reads.
            if (checkedType == i + 1) {
                button.setChecked(true);
            }
        }
        root.addView(typeGroup);

        final EditText amountInput = new EditText(context);
        amountInput.setHint("请输入调整金额(元)");
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // An empty max means no upper cap; only the two-decimal and leading-zero rules apply.
        amountInput.addTextChangedListener(new com.prinelia.df.datav.ui.common.TwoDecimalWatcher(""));
        root.addView(amountInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        buttonsParams.topMargin = dp(8);
        root.addView(buttons, buttonsParams);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the bean untouched.
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.parseColor("#2584FD"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1 and findViewById returns null, which the next
                // check turns into a toast.
                View checked = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
                String amount = amountInput.getText().toString().trim();
                if (checked == null) {
                    Toast.makeText(getContext(), "请选择调整类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(getContext(), "请输入调整金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bean is changed in place before the listener runs, so the caller's object
                // already has the new type and amount; the dialog is not dismissed here.
                if (settlement != null) {
                    settlement.setAdjustType((String) checked.getTag());
                    settlement.setTotalAdjustmentPrice(amount);
                }
                if (adjustListener != null) {
                    adjustListener.onAdjust(settlement);
                }
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The clear window background lets the rounded white root show its corners. The width
            // is 85% of the screen, for example 918 px on a 1080 px screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
