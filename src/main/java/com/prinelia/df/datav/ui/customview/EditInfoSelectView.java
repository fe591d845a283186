/*
 * Builds a labelled input row from the view_edit_select_info layout: a label, an EditText, a
 * second TextView for selections and a divider line. The constructor inflates the children first,
 * then applies XML attributes for text, filters, IME action, focus order, input type, divider
 * visibility and an optional watcher picked by inputMode. validateWithErrors reads the same
 * inputMode later to check the trimmed text, and can report failures as a red toast. This class
 * never writes to the select TextView; callers fill it through getTvSelect.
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
public class EditInfoSelectView extends ConstraintLayout {
    private TextView labelView;
    private TextView selectView;
    private EditText editText;
    private View lineView;
    /**
     * Set from XML. Values 1, 4 and 5 attach a text watcher, 3 adds InputCharFilter, and 2 makes
     * validation require numeric text; 0 or any other value adds none of these.
     */
    private int inputMode = 0;

    public EditInfoSelectView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public EditInfoSelectView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditInfoSelectView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first, because applyAttributes writes straight into labelView,
        // editText and lineView, which stay null until the layout is inflated.
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_select_info, this);
        labelView = view.findViewById(R.id.tv_label);
        selectView = view.findViewById(R.id.tv_select);
        editText = view.findViewById(R.id.et_edit_value);
        lineView = view.findViewById(R.id.v_line1);
    }


    private void applyAttributes(Context context, AttributeSet attrs) {
        // The switch cases below are indexes into ResourceIds.refreshAttrs. Only attributes
        // actually set in XML are visited, so each local keeps its default when its attribute is
        // absent.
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
        // The filters are built as one array because setFilters replaces the whole list. For
        // example, maxLength 20 with inputMode 3 installs both InputCharFilter and a 20-char cap,
        // while maxLength -1 with another mode leaves the layout's own filters in place.
        if (maxLength >= 0 && inputMode == 3) {
            editText.setFilters(new InputFilter[]{new InputCharFilter(), new InputFilter.LengthFilter(maxLength)});
        } else if (maxLength >= 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else if (inputMode == 3) {
            editText.setFilters(new InputFilter[]{new InputCharFilter()});
        }
        editText.setImeOptions(imeAction);
        // The default -1 equals View.NO_ID, so without the attribute no forward focus target is
        // set.
        editText.setNextFocusForwardId(nextId);
        editText.setInputType(inputType);
        lineView.setVisibility(needLine ? VISIBLE : GONE);
        // maxValue defaults to "0" when the attribute is absent and is passed as a string to
        // whichever decimal watcher is chosen.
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
        // Skips the toast when there is no activity or no message; this early return is what keeps
        // validate() silent.
        if (activity == null || StringUtils.isEmpty(tips)) {
            return;
        }
        CustomToast.showToastWithDuration(activity, tips, 1, "red");
    }

    public boolean validate() {
        // Passes null for the activity and both messages, so a failure returns false without
        // showing any toast.
        return validateWithErrors(null, null, null);
    }

    public boolean validateWithErrors(Activity activity, String emptyError, String formatError) {
        // Trimming first means text made only of spaces counts as empty, and in inputMode 2 the
        // input " 12 " is checked as "12".
        String content = editText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            showError(activity, emptyError);
            return false;
        }
        if (inputMode == 2 && !StringUtils.isNumeric(content)) {
            showError(activity, formatError);
            return false;
        }
        return true;
    }

    public String getContent() {
        return editText.getText().toString().trim();
    }

    public EditText getEtText() {
        return editText;
    }

    public TextView getTvSelect() {
        return selectView;
    }

    public void setEtValue(String content) {
        // setText notifies any watcher added in applyAttributes, so values set here pass through
        // the same watcher as typed input.
        editText.setText(content);
    }
}
