/*
 * Filter screen for idle ships that collects a place and a date and returns them to the fragment
 * that opened it. start() passes the current place, place code, date and date code as extras, and
 * initViews shows them before the date picker is built. The place is chosen through the shared
 * CityChooseUtils singleton, which this activity attaches to in initData and detaches from in
 * onDestroy. The date comes from a year-month-day TimePickerView. tv_select returns all four
 * values with RESULT_OK.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.DefaultPresenter;
import com.prinelia.df.datav.model.util.choose.CityChooseUtils;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.SelectInfoView;
import com.prinelia.df.datav.view.BaseView;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class ShipSelectInfoActivity extends BaseMVPActivity<DefaultPresenter> implements BaseView, View.OnClickListener {

    private ImageView backButton;
    private SelectInfoView placeView;
    private SelectInfoView dateView;
    private TextView selectButton;
    private TextView clearButton;
    private TimePickerView datePicker;
    
    @Override
    protected DefaultPresenter createPresenter() {
        return new DefaultPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_select_info;
    }
    
    @Override
    public void initParams() {
        backButton = findViewById(R.id.iv_back);
        placeView = findViewById(R.id.siv_no_load_place);
        dateView = findViewById(R.id.siv_no_load_date);
        selectButton = findViewById(R.id.tv_select);
        clearButton = findViewById(R.id.tv_clear_select);
    }

    @Override
    public void initViews() {
        // 接收传入的参数
        Intent intent = getIntent();
        // The views are filled before initDatePicker runs, because the picker reads dateView's
        // text to choose its starting day; a missing extra comes through as null.
        if (null != intent) {
            placeView.setSelectText(intent.getStringExtra("select_place"));
            placeView.setPublishCode(intent.getStringExtra("select_place_code"));
            dateView.setSelectText(intent.getStringExtra("select_date"));
            dateView.setPublishCode(intent.getStringExtra("select_date_code"));
        }
        // 时间选择
        initDatePicker();
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);
        placeView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // 城市列表
        CityChooseUtils.getInstance().setOnCitySelectListener(new CityChooseUtils.OnCitySelectListener() {
            @Override
            public void onCitySelected(String selectName, String selectCode, View view, int longClick) {
                // The listener sits on a singleton, so it checks that the chooser was opened from
                // the place view; the code "0" clears the place instead of storing it.
                if (view.getId() == R.id.siv_no_load_place) {
                    if (selectCode.equals("0")) {
                        placeView.resetSelection();
                    } else {
                        placeView.setSelectText(selectName);
                        placeView.setPublishCode(selectCode);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#deffffff"));
        ((TextView) findViewById(R.id.tv_title)).setText("空船筛选");
        // Attaching here pairs with detach in onDestroy, so the singleton does not keep hold of
        // this activity after it is gone.
        CityChooseUtils.getInstance().attach(this);
        
    }

    @Override
    public void initObserver() {
    
    }

    @Override
    public void onRequestError(Throwable e, int requestCode) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.siv_no_load_place:
                // With no stored code, show2 opens the chooser; otherwise selectByCode also gets
                // the current code. Either way the view is passed, and its id is what
                // onCitySelected checks.
                if (TextUtils.isEmpty(placeView.getPublishCode())) {
                    CityChooseUtils.getInstance().show2(view);
                } else {
                    CityChooseUtils.getInstance().selectByCode(view, placeView.getPublishCode());
                }
                break;
            case R.id.siv_no_load_date:
                // The clicked view is passed to show, and it comes back as v in onTimeSelect,
                // where its id is checked.
                datePicker.show(view);
                break;
            case R.id.tv_select:
                // 目的地，日期
                returnResult();
                break;
            case R.id.tv_clear_select:
                // 清除已选
                placeView.resetSelection();
                // Clearing only resets the two views; nothing reaches the caller until tv_select.
                dateView.resetSelection();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back and iv_back both close through closeActivity without calling setResult, so no
        // selection extras reach the caller.
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CityChooseUtils.getInstance().detach();
    }

    /**
     * Values are read from the views as they stand, so after a clear the caller gets whatever
     * resetSelection left.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("select_place", placeView.getTextValue());
        intent.putExtra("select_place_code", placeView.getPublishCode());
        intent.putExtra("select_date", dateView.getTextValue());
        intent.putExtra("select_date_code", dateView.getPublishCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Prefills only when the text splits on "-" into exactly three parts, read as year, month
        // and day; one is taken from the month because Calendar months start at 0. The time of day
        // stays at the current time.
        if (!TextUtils.isEmpty(dateView.getTextValue()) && dateView.getTextValue().split("-").length == 3) {
            calendar.set(Integer.parseInt(dateView.getTextValue().split("-")[0]), Integer.parseInt(dateView.getTextValue().split("-")[1]) - 1, Integer.parseInt(dateView.getTextValue().split("-")[2]));
        }
        // 时间选择
        TimePickerBuilder datePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (v.getId() == R.id.siv_no_load_date) {
                    // The publish code is what DateUtils.toMillis gives for the picked day at
                    // 23:59:59, so it marks the end of that day rather than its start.
                    String time = DateUtils.formatDate(date.getTime());
                    dateView.setSelectText(time);
                    dateView.setPublishCode(DateUtils.toMillis(time + " 23:59:59"));
                }
            }
        });
        // Only the year, month and day wheels are shown; the hour, minute and second wheels are
        // off, even though setLabel still names all six.
        datePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        // 设置取消和确认的文字
        datePickerBuilder.setCancelText("取消");
        datePickerBuilder.setSubmitText("确定");
        datePickerBuilder.setContentTextSize(16);
        datePickerBuilder.setSubCalSize(16);
        datePickerBuilder.setTitleSize(20);
        datePickerBuilder.setTitleText("");
        // Tapping outside does not dismiss the picker, so it closes only through cancel or
        // confirm.
        datePickerBuilder.setOutSideCancelable(false);
        datePickerBuilder.isCyclic(false);
        datePickerBuilder.setTitleColor(Color.BLACK);
        datePickerBuilder.setSubmitColor(0xFF1890FF);
        datePickerBuilder.setCancelColor(Color.BLACK);
        datePickerBuilder.setTitleBgColor(Color.WHITE);
        datePickerBuilder.setBgColor(Color.WHITE);
        // 滚轮选中时间
        datePickerBuilder.setDate(calendar);
        datePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        datePickerBuilder.isCenterLabel(false);
        datePickerBuilder.isDialog(false);
        datePicker = datePickerBuilder.build();
    }

    /**
     * Request code 1000 sends the four extras back to the given fragment's onActivityResult, under
     * the same keys that initViews reads.
     */
    public static void start(Fragment fragment, String selectName, String selectCode, String selectDate, String selectDateCode) {
        Intent intent = new Intent(fragment.getContext(), ShipSelectInfoActivity.class);
        intent.putExtra("select_place", selectName);
        intent.putExtra("select_place_code", selectCode);
        intent.putExtra("select_date", selectDate);
        intent.putExtra("select_date_code", selectDateCode);
        fragment.startActivityForResult(intent, 1000);
    }
}
