/*
 * A compound view with a label and a value text. Tapping the value hides the keyboard and opens a
 * year-month-day picker, which is built on the first tap and reused afterwards. Confirming a date
 * shows it in the value text and stores a publish code derived from that date. The constructor
 * runs initView before initAttrs because initAttrs writes into the text views that initView finds.
 * getTextValue returns whatever is shown, which is the default text until a date is picked.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.common.BaseActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;

public class SelectDatePOView extends ConstraintLayout implements View.OnClickListener {
    private TextView tvSelectValue;
    private TextView tvLabel;
    /**
     * Shown until a date is picked, and replaceable by the attribute at index 0. setSelectText
     * ignores text equal to this value.
     */
    private String defaultValue = "不限";
    private TimePickerView pickerView;
    /**
     * Stays empty until a date is confirmed or setPublishCode receives non-empty text.
     */
    private String publishCode = "";

    public SelectDatePOView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Builds the date picker the first time it is needed. The view given to show(v) in onClick
     * comes back as v in onTimeSelect, so the id check limits updates to taps that started from
     * the value text.
     */
    private void initPicker() {
        TimePickerBuilder pvTime = new TimePickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (v.getId() == R.id.tv_select_value) {
                    String dateStr = DateUtils.formatDate(date.getTime());
                    // setSelectText writes the same text again. It is called for its color change,
                    // and it skips that change only if the date text equals the default value.
                    tvSelectValue.setText(dateStr);
                    setSelectText(dateStr);
                    // " 23:59:59" is appended to the formatted date before conversion. For a date
                    // formatted as 2020-05-01, the text sent becomes "2020-05-01 23:59:59".
                    // setPublishCode drops an empty result and keeps the earlier code.
                    setPublishCode(DateUtils.toMillis(dateStr + " 23:59:59"));
                }
            }
        });

        // 只显示年、月、日
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText("取消");//取消按钮文字
        pvTime.setSubmitText("确定");//确认按钮文字
        pvTime.setContentTextSize(16);
        pvTime.setSubCalSize(16);
        pvTime.setTitleSize(20);
        pvTime.setTitleText("");
        // Here a tap outside the picker closes it. SelectDateView's date picker turns this off.
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(false);
        pvTime.setTitleColor(0xFF000000);
        pvTime.setSubmitColor(0xFF1890FF);
        pvTime.setCancelColor(0xFF000000);
        pvTime.setTitleBgColor(0xFFFFFFFF);
        pvTime.setBgColor(0xFFFFFFFF);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        pickerView = pvTime.build();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_date_po, this);

        tvLabel = view.findViewById(R.id.tv_label);

        tvSelectValue = view.findViewById(R.id.tv_select_value);

        tvSelectValue.setOnClickListener(this);
    }

    /**
     * Only attributes actually set in XML appear in the index loop. If index 1 is absent the label
     * stays empty, and if index 0 is absent the default stays "不限".
     */
    private void initAttrs(Context context, AttributeSet attributeSet) {
        // 创建一个TypedArray对象，通过Context的obtainStyledAttributes获得
        TypedArray array = context.obtainStyledAttributes(attributeSet, ResourceIds.tabAttrs);

        // 获取属性个数，索引0为默认值，索引1为标签
        int count = array.getIndexCount();
        String label = "";
        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            switch (index) {
                case 0:
                    defaultValue = array.getString(index);
                    break;
                case 1:
                    label = array.getString(index);
                    break;
                default:
                    break;
            }
        }

        tvLabel.setText(label);
        tvSelectValue.setText(defaultValue);
        array.recycle();
    }

    public String getPublishCode() {
        return publishCode;
    }

    public String getTextValue() {
        return tvSelectValue.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_value) {
            BaseActivity.hideKeyboard(v);

            // Created lazily and kept, so later taps reopen the same picker without rebuilding it.
            if (pickerView == null) {
                initPicker();
            }
            pickerView.show(v);
        }
    }

    public void setPublishCode(String publishCode) {
        // Empty input is ignored, so an empty code can never overwrite a stored one.
        if (StringUtils.isEmpty(publishCode)) return;
        this.publishCode = publishCode;
    }

    public void setSelectText(String text) {
        // Empty text and the default text are skipped so the default keeps its original color. Any
        // other text is shown and recolored.
        if (StringUtils.isEmpty(text) || text.equals(defaultValue)) return;
        tvSelectValue.setText(text);
        tvSelectValue.setTextColor(Color.parseColor("#de000000"));
    }

    public SelectDatePOView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * initView must come before initAttrs, which sets text on tvLabel and tvSelectValue.
     */
    public SelectDatePOView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
        initAttrs(context, attributeSet);
    }
}
