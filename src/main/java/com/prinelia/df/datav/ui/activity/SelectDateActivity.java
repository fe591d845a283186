/*
 * Lets the user pick a single day and returns it to the calling screen as start and end bounds for
 * that day. initViews reads the "date" extra, shows it and derives the bounds. initData builds a
 * year-month-day picker preset to that day, and tapping the select row opens it. Picking a day
 * updates the text and both bounds, and clearing empties the bounds. Search returns "date",
 * "date2" and "dateStr" with RESULT_OK and closes; back closes without a result.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 选择日期
 */
public class SelectDateActivity extends BaseMVPActivity implements View.OnClickListener {


    private ImageView backButton;

    private ConstraintLayout selectLayout;

    private TextView dateText, searchText, clearText;

    private TimePickerView timePicker;
    /**
     * Bounds returned to the caller. They are the DateUtils.toMillis strings for 00:00:00 and
     * 23:59:59 of the chosen day, and both are empty when no day is set or after clearing.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Raw "date" extra in year-month-day form with dashes. It is used for the shown text, the
     * first bounds and the picker preset.
     */
    private String date = "";


    /**
     * Builds the picker once from initData. onClick builds it again only if it is still null.
     */
    private void createDatePicker() {

        // 日期选择器
        TimePickerBuilder pvOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The callback's view is the one passed to show(v), so only a pick opened from the
                // select row is applied.
                switch (v.getId()) {
                    case R.id.cl_select:

                        // The picked day is formatted with DateUtils.formatDate, and that same
                        // text, with the first and last second of the day added, gives the two
                        // bounds.
                        String resultDate = DateUtils.formatDate(date.getTime());
                        dateText.setText(resultDate);
                        String startTime = DateUtils.toMillis(resultDate + " 00:00:00");
                        String endTime = DateUtils.toMillis(resultDate + " 23:59:59");
                        startDate = startTime;
                        endDate = endTime;

                        break;

                }
            }
        });

        //设置有几级
        boolean[] type = {true, true, true, false, false, false};
        // The six flags turn on only the year, month and day columns, so no time of day is picked.
        pvOptions.setType(type);//三级
        pvOptions.setCancelText("取消");//取消按钮文字
        pvOptions.setSubmitText("确定");//确认按钮文字
        pvOptions.setContentTextSize(16);
        pvOptions.setSubCalSize(16);
        pvOptions.setTitleSize(20);
        pvOptions.setTitleText("");

        pvOptions.setOutSideCancelable(false);
        pvOptions.isCyclic(false);

        pvOptions.setTitleColor(0xFF000000);
        pvOptions.setSubmitColor(0xFF1890FF);
        pvOptions.setCancelColor(0xFF000000);
        pvOptions.setTitleBgColor(0xffffffff);
        pvOptions.setBgColor(0xffffffff);
        pvOptions.setLabel("年", "月", "日", "时", "分", "秒");
        pvOptions.isCenterLabel(false);
        pvOptions.isDialog(false);

        timePicker = pvOptions.build();
        // Presets the picker only when the text splits into at least three dash parts. Calendar
        // months start at 0, so a month of 5 in the text is set as 4.
        if (date.contains("-") && date.split("-").length > 2) {
            Calendar calendar = Calendar.getInstance();
            int year = Integer.parseInt(date.split("-")[0]);
            int month = Integer.parseInt(date.split("-")[1]);
            int day = Integer.parseInt(date.split("-")[2]);
            calendar.set(year, month - 1, day);
            timePicker.setDate(calendar);
        }
    }

    /**
     * Places the title bar under a transparent status bar.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_titlebar));
        ImmersionBar bar = immersionBar;
        bar.transparentStatusBar();
        bar.init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this screen makes no requests.
        return null;
    }

    @Override
    public void initParams() {
        backButton = findViewById(R.id.iv_back);
        selectLayout = findViewById(R.id.cl_select);
        dateText = findViewById(R.id.tv_date);
        clearText = findViewById(R.id.tv_clear);
        searchText = findViewById(R.id.tv_search);
    }

    @Override
    public void initViews() {

        date = getIntent().getStringExtra("date");
        dateText.setText(date);
        // Bounds start from the intent's day, so searching without a new pick still returns that
        // day's range. Without a dashed date they stay empty.
        if (date != null && date.contains("-") && date.split("-").length > 2) {
            startDate = DateUtils.toMillis(date + " 00:00:00");
            endDate = DateUtils.toMillis(date + " 23:59:59");
        }

    }

    @Override
    public void initListeners() {

        backButton.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        clearText.setOnClickListener(this);
        searchText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        createDatePicker();

    }

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_date;
    }


    @Override
    public void onClick(View v) {
        // Every tap first hides the soft keyboard.
        BaseActivity.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.cl_select:
                if (timePicker == null) {
                    createDatePicker();
                }
                timePicker.show(v);
                break;
            case R.id.tv_clear:
                // Clearing shows a fixed label instead of a date, and that label is what "dateStr"
                // later returns.
                dateText.setText("不限");
                startDate = "";
                endDate = "";
                break;
            case R.id.tv_search:
                // Returns the bounds under "date" and "date2" and the shown text under "dateStr".
                // Either bound may be empty.
                Intent intent = new Intent();
                intent.putExtra("date", startDate);
                intent.putExtra("date2", endDate);
                intent.putExtra("dateStr", dateText.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
}
