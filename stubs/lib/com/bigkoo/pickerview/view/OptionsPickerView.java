// Stand-in for Android-PickerView 4.1.9 (not served here): up to three option wheels (linked or independent) that report the chosen indices.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private List<T> mNoLinkOptions2Items;
    private List<T> mNoLinkOptions3Items;
    private boolean mLinkage;
    private int option1, option2, option3;
    private NumberPicker wv1, wv2, wv3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        option1 = pickerOptions.option1;
        option2 = pickerOptions.option2;
        option3 = pickerOptions.option3;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * Stores the lists and switches to linked mode but does not touch wheels already built; they
     * show the new lists only on the next refreshWheels, which runs from createWheels or a wheel
     * change, whereas the library rebuilds its wheels at once.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinkage = true;
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinkage = false;
        mOptions1Items = options1Items;
        mNoLinkOptions2Items = options2Items;
        mNoLinkOptions3Items = options3Items;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * Only the stored indices change; wheels already built keep their position until the next
     * refreshWheels, unlike the library, which moves existing wheels at once.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    private List<T> column2() {
        if (!mLinkage) {
            return mNoLinkOptions2Items;
        }
        if (mOptions2Items == null || option1 < 0 || option1 >= mOptions2Items.size()) {
            return null;
        }
        return mOptions2Items.get(option1);
    }

    private List<T> column3() {
        if (!mLinkage) {
            return mNoLinkOptions3Items;
        }
        if (mOptions3Items == null || option1 < 0 || option1 >= mOptions3Items.size()) {
            return null;
        }
        List<List<T>> sub = mOptions3Items.get(option1);
        if (sub == null || option2 < 0 || option2 >= sub.size()) {
            return null;
        }
        return sub.get(option2);
    }

    private static int fill(NumberPicker picker, List<?> items, int selected, boolean cyclic) {
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            picker.setMinValue(0);
            picker.setMaxValue(0);
            return 0;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.max(0, Math.min(selected, texts.length - 1));
        picker.setVisibility(View.VISIBLE);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(cyclic);
        picker.setValue(value);
        return value;
    }

    private void refreshWheels() {
        option1 = fill(wv1, mOptions1Items, option1, mPickerOptions.cyclic1);
        option2 = fill(wv2, column2(), option2, mPickerOptions.cyclic2);
        option3 = fill(wv3, column3(), option3, mPickerOptions.cyclic3);
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wv1 = new NumberPicker(context);
        wv2 = new NumberPicker(context);
        wv3 = new NumberPicker(context);
        NumberPicker[] wheels = new NumberPicker[]{wv1, wv2, wv3};
        for (NumberPicker wheel : wheels) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refreshWheels();
        wv1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                if (mLinkage) {
                    option2 = 0;
                    option3 = 0;
                    refreshWheels();
                }
            }
        });
        wv2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option2 = newVal;
                if (mLinkage) {
                    option3 = 0;
                    refreshWheels();
                }
            }
        });
        wv3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option3 = newVal;
            }
        });
        return row;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, clickView);
        }
    }
}
