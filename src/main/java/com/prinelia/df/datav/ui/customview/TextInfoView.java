/*
 * A label and value row inflated into this ConstraintLayout. The label text and the value's line
 * limit are read from XML attributes during construction. Every constructor goes through the
 * three-argument one, which inflates the views before applying the attributes because the
 * attributes are written into those views. Callers then supply the value through setTextValue.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.model.util.StringUtils;

import org.jetbrains.annotations.NotNull;

public class TextInfoView extends ConstraintLayout {

    private TextView labelView;
    private TextView valueView;
    private View lineView;

    public TextInfoView(@NonNull @NotNull Context context) {
        this(context, null);

    }

    public TextInfoView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TextInfoView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's views to this view and returns this
        // view, so the lookups below search its children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_text_info, this);
        labelView = root.findViewById(R.id.tv_label);
        valueView = root.findViewById(R.id.tv_value);
        lineView = root.findViewById(R.id.v_line1);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // getIndex yields positions within the buttonAttrs array, not attribute ids, so cases 0
        // and 1 depend on that array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.buttonAttrs);
        int n = a.getIndexCount();
        // Defaults are an empty label and one value line, used when the attributes are absent or
        // attrs is null.
        String text = "";
        int topicMsgMaxLines = 1;
        for (int i = 0; i < n; i++) {
            int index = a.getIndex(i);
            switch (index) {
                // attribute 0: maximum lines of the value text
                case 0:
                    topicMsgMaxLines = a.getInt(index, 1);
                    break;
                // attribute 1: label text
                case 1:
                    text = a.getString(index);
                    break;
                default:
                    break;
            }
        }
        labelView.setText(text);
        // Only values above 1 change the value view: for example, 3 turns off single-line mode and
        // allows three lines. A value of 1 or less leaves the layout's own line settings.
        if (topicMsgMaxLines > 1) {
            valueView.setSingleLine(false);
            valueView.setMaxLines(topicMsgMaxLines);
        }
        // The TypedArray is returned to the framework here and must not be read afterwards.
        a.recycle();
    }

    public void setTextValue(String text) {
        String t = text;
        // Input that StringUtils.isEmpty judges empty is shown as the placeholder 无 instead of a
        // blank value.
        if (StringUtils.isEmpty(t)) {
            t = "无";
        }
        valueView.setText(t);
    }


}
