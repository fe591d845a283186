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

/**
 * 选择日期
 */
public class SelectDateActivity extends BaseMVPActivity implements View.OnClickListener {


    private ImageView backButton;

    private ConstraintLayout selectLayout;

    private TextView dateText, searchText, clearText;

    private d.b.a.k.c_2 timePicker;
    private String startDate = "";
    private String endDate = "";
    private String date = "";


    /**
     * Builds a day-only picker. Picking a day stores the first and last second of that day as
     * start and end, each converted by DateUtils.toMillis.
     */
    private void createDatePicker() {

        // 日期选择器
        d.b.a.g.b pvOptions = new d.b.a.g.b(this, new d.b.a.i.g_2() {

            @Override
            public void a(Date date, View v) {//选中事件回调

                // The picker is opened with selectLayout as its view, so its id is cl_select and
                // this branch handles every pick.
                switch (v.getId()) {
                    case R.id.cl_select:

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
        // Year, month and day are shown. Hour, minute and second are hidden.
        pvOptions.t(type);//三级
        pvOptions.g("取消");//取消按钮文字
        pvOptions.o("确定");//确认按钮文字
        pvOptions.h(16);
        pvOptions.m(16);
        pvOptions.r(20);
        pvOptions.s("");

        pvOptions.k(false);
        pvOptions.c(false);

        pvOptions.q(0xFF000000);
        pvOptions.n(0xFF1890FF);
        pvOptions.f(0xFF000000);
        pvOptions.p(0xffffffff);
        pvOptions.e(0xffffffff);
        pvOptions.j("年", "月", "日", "时", "分", "秒");
        pvOptions.b(false);
        pvOptions.d(false);

        timePicker = pvOptions.a();
        // The preset needs at least three dash-separated parts, each of which must parse as an
        // integer or parseInt throws.
        if (date.contains("-") && date.split("-").length > 2) {
            Calendar calendar = Calendar.getInstance();
            int year = Integer.parseInt(date.split("-")[0]);
            int month = Integer.parseInt(date.split("-")[1]);
            int day = Integer.parseInt(date.split("-")[2]);
            // Calendar months are zero-based, so a middle part of 3 becomes month index 2.
            calendar.set(year, month - 1, day);
            timePicker.C(calendar);
        }
    }

    @Override
    protected void initImmersionBar() {
        com.gyf.immersionbar.h_2.Z(this, findViewById(R.id.cl_titlebar));
        com.gyf.immersionbar.h_2 bar = immersionBar;
        bar.j0();
        bar.C();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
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
        BaseActivity.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.cl_select:
                // Rebuilds the picker on demand if it has not been created yet.
                if (timePicker == null) {
                    createDatePicker();
                }
                timePicker.v(v);
                break;
            case R.id.tv_clear:
                // Clearing returns empty start and end strings to the caller.
                dateText.setText("不限");
                startDate = "";
                endDate = "";
                break;
            case R.id.tv_search:
                Intent intent = new Intent();
                // The result carries the day's start and end as "date" and "date2", plus the label
                // text as "dateStr".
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
