/*
 * show3 builds a fresh one-column picker for the given strings on each call, and reports the
 * chosen string and its index to the listener. The instance side of BaseChooser cannot be used
 * here, because loadData throws.
 */
package com.prinelia.df.datav.model.util.choose;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.R;

import java.util.List;

public class SingleColumnChooseUtils extends BaseChooser {

    /**
     * Holds the picker from the latest show3 call; each call overwrites it.
     */
    public static com.bigkoo.pickerview.view.OptionsPickerView  sharedPicker;

    /**
     * 单列选择器需要直接传入数据和回调
     *
     * */
    public static com.bigkoo.pickerview.view.OptionsPickerView show3(Activity activity, List<String> options, OnOptionSelectedListener listener) {
        // The returned picker is not shown here, so callers must call show on it. The index from
        // the wheel is looked up in options, so that list must keep its entries until selection.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onSelected(options.get(options1), options1);
                }
            }
        });

        builder.setSubmitText("确定");
        builder.setCancelText("取消");
        builder.setSubCalSize(16);
        builder.setTitleSize(18);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(ContextCompat.getColor(activity, R.color.bg_titlebar));
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);

        sharedPicker = builder.build();

        sharedPicker.setNPicker(options, null, null);
        return sharedPicker;
    }

    @Override
    protected void loadData() {
        // attach and show2 both reach loadData, so calling them on this class throws; use show3
        // instead.
        throw new AbstractMethodError();
    }

    /**
     *
     * 回调接口
      */
    public interface OnOptionSelectedListener {
        void onSelected(String option, int position);
    }
}
