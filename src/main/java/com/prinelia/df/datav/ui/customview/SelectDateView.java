/*
 * A compound view with a label, a date text and a day-count text. It starts with today's date, the
 * "3" day option and an expiration value derived from today. Tapping the date opens a
 * year-month-day picker, and tapping the day count opens a single-column list of "0" to "5". Each
 * picker is built on its first tap and reused afterwards. getExpirationDate returns the value
 * derived from the last confirmed date, and getDay returns the day text as shown.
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
import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.model.util.DateUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectDateView extends ConstraintLayout implements View.OnClickListener {
    private TextView tvDate;
    private TextView tvDay;
    private TextView tvLabel;
    private TimePickerView datePickerView;
    private OptionsPickerView dayPickerView;
    /**
     * Six options, "0" through "5". Index 3 holds "3", which initView shows at start and which
     * initDayPicker preselects with setSelectOptions(3), so the picker opens on the value already
     * displayed.
     */
    private List<String> dayOptions = new ArrayList<String>(){
        {
            add("0");
            add("1");
            add("2");
            add("3");
            add("4");
            add("5");
        }
    };
    /**
     * Replaced in initView during construction with the value derived from today's date.
     */
    private String expirationDate = "";

    public SelectDateView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    private void initDatePicker() {
        com.bigkoo.pickerview.builder.TimePickerBuilder startTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only a confirm that started from the date text updates the date and the
                // expiration value.
                if (v.getId() == R.id.tv_select_date) {
                    String dateStr = DateUtils.formatDate(date.getTime());
                    tvDate.setText(dateStr);
                    // Unlike setPublishCode in SelectDatePOView, the result is stored as returned,
                    // with no check for empty text.
                    expirationDate = DateUtils.toMillis(dateStr + " 23:59:59");
                }
            }
        });

        // 只显示年、月、日
        startTimePicker.setType(new boolean[]{true, true, true, false, false, false});
        startTimePicker.setCancelText("取消");//取消按钮文字
        startTimePicker.setSubmitText("确定");//确认按钮文字
        startTimePicker.setContentTextSize(16);
        startTimePicker.setSubCalSize(16);
        startTimePicker.setTitleSize(20);
        startTimePicker.setTitleText("");
        // Tapping outside does not close this picker, so only cancel or confirm dismisses it.
        startTimePicker.setOutSideCancelable(false);
        startTimePicker.isCyclic(false);
        startTimePicker.setTitleColor(0xFF000000);
        startTimePicker.setSubmitColor(0xFF1890FF);
        startTimePicker.setCancelColor(0xFF000000);
        startTimePicker.setTitleBgColor(0xFFFFFFFF);
        startTimePicker.setBgColor(0xFFFFFFFF);
        startTimePicker.setLabel("年", "月", "日", "时", "分", "秒");
        startTimePicker.isCenterLabel(false);
        startTimePicker.isDialog(false);
        datePickerView = startTimePicker.build();
    }

    /**
     * options1 is the index chosen in the first column and maps straight into dayOptions: choosing
     * index 5 sets tvDay to "5". The second and third columns are passed as null, so only options1
     * matters.
     */
    private void initDayPicker() {
        OptionsPickerBuilder dayPickerBuilder = new OptionsPickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvDay.setText(dayOptions.get(options1));
            }
        });
        dayPickerBuilder.setSubmitText("确定");//确定按钮文字
        dayPickerBuilder.setCancelText("取消");//取消按钮文字
        dayPickerBuilder.setSubCalSize(16);
        dayPickerBuilder.setTitleSize(18);
        dayPickerBuilder.setTitleColor(0xFF000000);
        dayPickerBuilder.setSubmitColor(ContextCompat.getColor(getContext(), R.color.bg_titlebar));
        dayPickerBuilder.setCancelColor(0xFF000000);
        dayPickerBuilder.setTitleBgColor(0xFFFFFFFF);
        dayPickerBuilder.setBgColor(0xFFFFFFFF);
        dayPickerBuilder.setContentTextSize(18);
        dayPickerBuilder.setCyclic(false, false, false);
        dayPickerBuilder.setOutSideCancelable(true);
        dayPickerBuilder.isDialog(false);
        // Index 3 matches the "3" that initView puts in tvDay.
        dayPickerBuilder.setSelectOptions(3);
        dayPickerView = dayPickerBuilder.build();
        // The option data is supplied after build(), so the picker is created empty and filled
        // before its first show.
        dayPickerView.setNPicker(dayOptions, null, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_date, this);

        tvDate = view.findViewById(R.id.tv_select_date);
        tvDay = view.findViewById(R.id.tv_select_day);
        tvLabel = view.findViewById(R.id.tv_label);

        // Today's date is formatted the same way as a picked date, so the initial expiration value
        // is derived from today plus " 23:59:59" exactly as a confirmed date would be.
        String selectDate = DateUtils.formatDate(System.currentTimeMillis());
        tvDate.setText(selectDate);
        expirationDate = DateUtils.toMillis(selectDate + " 23:59:59");
        tvDay.setText(dayOptions.get(3));

        tvDate.setOnClickListener(this);
        tvDay.setOnClickListener(this);
    }

    /**
     * The label falls back to "空载日期" unless the attribute at index 0 is set in XML.
     */
    private void initAttrs(Context context, AttributeSet attributeSet) {
        // 创建一个TypedArray对象，通过Context的obtainStyledAttributes获得
        TypedArray array = context.obtainStyledAttributes(attributeSet, ResourceIds.singleAttr);

        // 获取属性个数，索引0为标签
        int count = array.getIndexCount();
        String label = "空载日期";
        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            if (index == 0) {
                label = array.getString(index);
            }
        }

        tvLabel.setText(label);
        array.recycle();
    }

    /**
     * Returns the displayed text, "3" unless the user picks another option. Callers that need a
     * number must parse it.
     */
    public String getDay() {
        return tvDay.getText().toString();
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    @Override
    public void onClick(View v) {
        // Each text opens its own picker, built on first use.
        switch (v.getId()) {
            case R.id.tv_select_date:
                if (datePickerView == null) {
                    initDatePicker();
                }
                datePickerView.show(v);
                break;
            case R.id.tv_select_day:
                if (dayPickerView == null) {
                    initDayPicker();
                }
                dayPickerView.show(v);
                break;
            default:
                break;
        }
    }

    public SelectDateView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * initView must run first, because initAttrs sets text on tvLabel, which initView looks up.
     */
    public SelectDateView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
        initAttrs(context, attributeSet);
    }
}
