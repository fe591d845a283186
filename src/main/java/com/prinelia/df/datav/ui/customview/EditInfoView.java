/*
 * Builds a labelled input row from the view_edit_info layout: a label, an EditText and a divider
 * line. The constructor inflates the children, then applies XML attributes for label, hint,
 * filters, IME action, focus order, input type, divider visibility and an optional watcher picked
 * by inputMode. validateWithErrors later reuses the stored inputMode to decide whether the trimmed
 * text must also be numeric. It reports failures through a red toast only when it is given an
 * activity and a message.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.common.InputCharFilter;
import com.prinelia.df.datav.ui.common.ThreeDecimalWatcher;
import com.prinelia.df.datav.ui.common.TrimTextWatcher;
import com.prinelia.df.datav.ui.common.TwoDecimalWatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 标准的左右布局
 */
public class EditInfoView extends ConstraintLayout {
    private TextView labelView;
    private EditText editText;
    private View lineView;
    /**
     * Set once from XML. 3 adds InputCharFilter; 1 and 4 attach ThreeDecimalWatcher and
     * TwoDecimalWatcher with maxValue; 5 attaches TrimTextWatcher; 2 only affects validation.
     */
    private int inputMode = 0;

    public EditInfoView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public EditInfoView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditInfoView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        // The order matters: applyAttributes sets text and filters on child views, which exist
        // only after initViews has inflated the layout.
        applyAttributes(context, attrs);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_info, this);
        labelView = view.findViewById(R.id.tv_label);
        editText = view.findViewById(R.id.et_edit_value);
        lineView = view.findViewById(R.id.v_line1);
    }


    private void applyAttributes(Context context, AttributeSet attrs) {
        // Each case below is an index into ResourceIds.refreshAttrs. Attributes missing from XML
        // are never visited, so their locals keep the defaults declared above.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.refreshAttrs);
        int n = ta.getIndexCount();
        String label = "";
        String hint = "";
        String maxValue = "0";
        int inputType = 0;
        int maxLength = -1;
        int nextId = -1;
        boolean needLine = true;
        int imeAction = 0;
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    inputMode = ta.getInt(attr, 0);
                    break;
                case 1:
                    needLine = ta.getBoolean(attr, true);
                    break;
                case 2:
                    imeAction = ta.getInt(attr, 0);
                    break;
                case 3:
                    maxValue = ta.getString(attr);
                    break;
                case 4:
                    inputType = ta.getInt(attr, 0);
                    break;
                case 5:
                    maxLength = ta.getInt(attr, -1);
                    break;
                case 6:
                    nextId = ta.getResourceId(attr, -1);
                    break;
                case 7:
                    hint = ta.getString(attr);
                    break;
                case 8:
                    label = ta.getString(attr);
                    break;
            }
        }
        labelView.setText(label);
        editText.setHint(hint);
        // setFilters replaces every filter at once, so the combined case needs one array. With
        // maxLength 10 and inputMode 0, only a 10-char LengthFilter is installed; with neither
        // set, the layout's filters stay as they are.
        if (maxLength >= 0 && inputMode == 3) {
            editText.setFilters(new InputFilter[]{new InputCharFilter(), new InputFilter.LengthFilter(maxLength)});
        } else if (maxLength >= 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else if (inputMode == 3) {
            editText.setFilters(new InputFilter[]{new InputCharFilter()});
        }
        editText.setImeOptions(imeAction);
        // A missing attribute leaves -1, which equals View.NO_ID and so sets no forward focus
        // target.
        editText.setNextFocusForwardId(nextId);
        editText.setInputType(inputType);
        lineView.setVisibility(needLine ? VISIBLE : GONE);
        if (inputMode == 1) {
            editText.addTextChangedListener(new ThreeDecimalWatcher(maxValue));
        } else if (inputMode == 4) {
            editText.addTextChangedListener(new TwoDecimalWatcher(maxValue));
        } else if (inputMode == 5) {
            editText.addTextChangedListener(new TrimTextWatcher());
        }
        ta.recycle();
    }

    private void showError(Activity activity, String tips) {
        if (activity == null || StringUtils.isEmpty(tips)) {
            return;
        }
        CustomToast.showToastWithDuration(activity, tips, 1, "red");
    }

    public boolean validate() {
        // With no activity or messages, showError returns early, so this method reports the result
        // without any toast.
        return this.validateWithErrors(null, null, null);
    }

    public boolean validateWithErrors(Activity activity, String emptyError, String formatError) {
        // The text is trimmed before checking, so a field holding only spaces fails as empty and
        // shows emptyError.
        String content = editText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            showError(activity, emptyError);
            return false;
        }
        // Only inputMode 2 adds the numeric check. For example, "abc" passes in mode 0, while in
        // mode 2 the result depends on StringUtils.isNumeric.
        if (inputMode == 2 && !StringUtils.isNumeric(content)) {
            showError(activity, formatError);
            return false;
        }
        return true;
    }

    public String getContent() {
        // Returns the trimmed text, which is the same value validateWithErrors checked.
        return editText.getText().toString().trim();
    }

    public EditText getEtText() {
        return editText;
    }

    public void setEtValue(String content) {
        editText.setText(content);
    }
}
