/*
 * Wraps an EditText with a counter label showing the typed length against a limit. The constructor
 * inflates the views, then reads maxLength and hint from ResourceIds.chipAttrs to set filters and
 * the first counter text. Only after that does it add the watcher that updates the counter after
 * each edit. With no positive limit, the counter stays blank and only InputCharFilter applies.
 */
package com.prinelia.df.datav.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.ui.common.InputCharFilter;

/**
 * 有限制大小的文本输入控件，实际显示为Edittext，并带有一个显示当前字数/上限的文本控件
 */
public class LimitSizeEditText extends ConstraintLayout {
    private TextView countView;
    private EditText editText;
    /**
     * -1 means no limit and stays so unless the attribute is present.
     */
    private int maxLength = -1;

    public LimitSizeEditText(Context context) {
        this(context, null);
    }

    public LimitSizeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitSizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
        // This must follow applyAttributes, because the watcher is skipped unless maxLength has
        // already been read as positive.
        addCountWatcher();
    }

    private void addCountWatcher() {
        if (maxLength <= 0) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // For example, with maxLength 50, typing 12 characters shows "12/50"; the
                // LengthFilter keeps the first number from exceeding 50.
                countView.setText(s.length() + "/" + maxLength);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_limit_size_edittext, this);
        countView = view.findViewById(R.id.tv_size);
        editText = view.findViewById(R.id.et_content);
    }


    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.chipAttrs);
        int n = ta.getIndexCount();
        String hint = "";
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    maxLength = ta.getInt(attr, -1);
                    break;
                case 1:
                    hint = ta.getString(attr);
                    break;
            }
        }
        editText.setHint(hint);
        // A limit of 0 is treated as no limit, the same as the -1 default.
        if (maxLength > 0) {
            countView.setText("0/" + maxLength);
            // InputCharFilter is placed ahead of the length cap and is present in both branches.
            editText.setFilters(new InputFilter[]{new InputCharFilter(), new InputFilter.LengthFilter(maxLength)});
        } else {
            countView.setText("");
            editText.setFilters(new InputFilter[]{new InputCharFilter()});
        }
        ta.recycle();
    }

    public String getContent() {
        // Returns the raw text without trimming.
        return editText.getText().toString();
    }
}
