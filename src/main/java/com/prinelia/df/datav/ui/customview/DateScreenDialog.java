/*
 * Shows a date filter with two fields, start and end, each filled from one shared year-month-day
 * picker. Confirm returns both values in the result intent, reset blanks them, and tapping the
 * background closes without a result. The incoming extras are millisecond timestamps in string
 * form, which onCreate formats for display. Taps go through click, which builds the picker on
 * first use and records in pickTarget which field the next pick belongs to. onTimePicked then
 * writes the chosen date back to that field.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.common.BaseActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class DateScreenDialog extends BaseActivity {


    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;


    /**
     * Held in the form DateUtils.formatDate returns; the text views show the same value with each
     * '-' turned into '/'.
     */
    private String startTime;

    private String endTime;


    /**
     * Created on the first tap on either field and reused for both afterwards.
     */
    private TimePickerView timePicker;

    // 1 = 选择开始时间, 2 = 选择结束时间
    private int pickTarget = 0;

    /**
     * clDialogContent is listed but has no case of its own, so taps on it fall through to default
     * and do nothing.
     */
    @OnClick({R.id.viewBg, R.id.clDialogContent, R.id.btnReset,R.id.btnSure,R.id.tvStartTime,R.id.tvEndTime})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.viewBg:
                finish();
                break;
            case R.id.btnReset:
                // After a reset, confirming sends empty strings for both extras rather than
                // leaving them out.
                startTime = "";
                endTime = "";
                tvStartTime.setText("");
                tvEndTime.setText("");
             // 重置
                break;
            case R.id.tvStartTime:
                // Set before show so that onTimePicked, which fires once the user confirms a date,
                // knows which field to fill.
                pickTarget = 1;
                if(timePicker == null){
                    showTimePicker();
                }
                timePicker.show(view);
                break;
            case R.id.tvEndTime:
                pickTarget = 2;
                if(timePicker == null){
                    showTimePicker();
                }
                timePicker.show(view);
                break;

            case R.id.btnSure:
                // The caller's own intent is reused as the result, so its other extras travel back
                // as well. The formatted date strings overwrite the millisecond values that came
                // in under the same keys.
                Intent intent = getIntent();
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Only configures and builds the picker; the caller shows it right after.
     */
    private void showTimePicker() {
        // 时间选择器
          TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> onTimePicked(date, v));
          // 只显示年月日，不显示时分秒
          timePickerBuilder.setType(new boolean[]{true, true,true , false, false, false});

          timePickerBuilder.setCancelText("取消");
          timePickerBuilder.setSubmitText("确定");
          timePickerBuilder.setContentTextSize(16);
          timePickerBuilder.setSubCalSize(16);
          timePickerBuilder.setTitleSize(20);
          timePickerBuilder.setTitleText("");
          timePickerBuilder.setOutSideCancelable(false);
          timePickerBuilder.isCyclic(false);
          timePickerBuilder.setTitleColor(Color.BLACK);
          timePickerBuilder.setSubmitColor(0xFF1890FF);
          timePickerBuilder.setCancelColor(Color.BLACK);
          timePickerBuilder.setTitleBgColor(Color.WHITE);
          timePickerBuilder.setBgColor(0xFFFFFFFF);
          timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
          timePickerBuilder.isCenterLabel(false);
          timePickerBuilder.isDialog(false);

          // Caps the selectable range at the current moment, so dates after now cannot be picked.
          timePickerBuilder.setRangDate(null,Calendar.getInstance());
        timePicker = timePickerBuilder.build();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_date_screen;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because it uses immersionBar and the two bound text views,
        // none of which this class assigns itself.
        initData();
    }

    private void initData() {
        immersionBar.transparentStatusBar();


        immersionBar.statusBarDarkFont(true, 0.2F);
        // init applies the two settings above, so it has to come after them.
        immersionBar.init();

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // An absent or empty extra leaves the field blank; a non-numeric one makes Long.parseLong
        // throw NumberFormatException.
        if(!TextUtils.isEmpty(startTime)){
          startTime = DateUtils.formatDate(Long.parseLong(startTime));
          tvStartTime.setText(startTime.replaceAll("-","/"));

        }
        if(!TextUtils.isEmpty(endTime)){
            endTime = DateUtils.formatDate(Long.parseLong(endTime));
            tvEndTime.setText(endTime.replaceAll("-","/"));

        }
    }

    /**
     * If pickTarget is still 0 because no field was tapped, the switch reaches default and the
     * picked date is dropped.
     */
    private void onTimePicked(Date date, View view) {

        String time = DateUtils.formatDate(date.getTime());
        time = time.replaceAll("-","/");

        switch (pickTarget) {
            case 1:
                startTime = DateUtils.formatDate(date.getTime());
                tvStartTime.setText(time);
                break;
            case 2:
                endTime = DateUtils.formatDate(date.getTime());
                tvEndTime.setText(time);
                break;
            default:
                break;
        }

    }

}
