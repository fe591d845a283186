// Stand-in for Android-PickerView 4.1.9 (not served here): year/month/day/hour/minute/second wheels (per the type flags) that report the chosen Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private Calendar mDate;
    private NumberPicker mDayWheel;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mDate = Calendar.getInstance();
        if (pickerOptions.date != null) {
            mDate.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
    }

    /**
     * Only stores the date; wheels already built keep their values, unlike the library, which
     * moves its wheels to the new date at once.
     */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        mDate = Calendar.getInstance();
        if (date != null) {
            mDate.setTimeInMillis(date.getTimeInMillis());
        }
    }

    private int wheelValue(int index) {
        int value = mDate.get(FIELDS[index]);
        return index == 1 ? value + 1 : value;
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int startYear = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        int[] mins = new int[]{startYear, 1, 1, 0, 0, 0};
        // The month and day ranges ignore startDate and endDate, unlike the library, which narrows
        // them in the boundary years; an out-of-range pick is clamped to the nearest bound in
        // returnData instead, e.g. with startDate in March 2020, choosing January 2020 reports the
        // startDate instant.
        int[] maxs = new int[]{endYear, 12, mDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        boolean[] type = mPickerOptions.type;
        mDayWheel = null;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            final int index = i;
            final String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length && mPickerOptions.labels[i] != null
                    ? mPickerOptions.labels[i] : "";
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(mins[i]);
            wheel.setMaxValue(maxs[i]);
            wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            wheel.setValue(Math.max(mins[i], Math.min(maxs[i], wheelValue(i))));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
            if (i == 2) {
                mDayWheel = wheel;
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private void onWheelChanged(int index, int value) {
        if (index == 0 || index == 1) {
            int day = mDate.get(Calendar.DAY_OF_MONTH);
            mDate.set(Calendar.DAY_OF_MONTH, 1);
            mDate.set(FIELDS[index], index == 1 ? value - 1 : value);
            int maxDay = mDate.getActualMaximum(Calendar.DAY_OF_MONTH);
            mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
            if (mDayWheel != null) {
                mDayWheel.setMaxValue(maxDay);
                mDayWheel.setValue(mDate.get(Calendar.DAY_OF_MONTH));
            }
        } else {
            mDate.set(FIELDS[index], value);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar result = (Calendar) mDate.clone();
        result.set(Calendar.MILLISECOND, 0);
        if (mPickerOptions.startDate != null && result.before(mPickerOptions.startDate)) {
            result.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && result.after(mPickerOptions.endDate)) {
            result.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        mPickerOptions.timeSelectListener.onTimeSelect(result.getTime(), clickView);
    }
}
