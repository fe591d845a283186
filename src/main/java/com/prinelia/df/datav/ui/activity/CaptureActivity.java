/*
 * Shows the photos and videos sent back for one transport, whose id and name arrive as intent
 * extras. onCreate asks CalendarPresenter for the current month's day list, and
 * onCalendarListLoaded hands it to bindCalendarList, which picks the highlighted day and asks for
 * that day's photos. onDateInfoLoaded then fills or extends the two-column photo grid. The
 * selected day, source type, time slot and page number are kept in fields and read by every photo
 * request. Each day, tab or month change starts again at page 1, while pull-up loading moves to
 * the next page. A tab bar switches between the photo area and a video player that is paused or
 * released with the activity's lifecycle.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.CalendarPresenter;
import com.prinelia.df.datav.presenter.view.CalendarCallback;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.model.entity.CalendarListBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.adapt.CameraCaptureAdapt;
import com.prinelia.df.datav.ui.adapt.CaptureAdapt;
import com.prinelia.df.datav.ui.adapt.GridSpacingItemDecoration;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CapturePlayerView;
import com.prinelia.df.datav.ui.customview.MonthPop;
import com.prinelia.df.datav.ui.customview.TabStyle1Layout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 影像回传
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class CaptureActivity extends BaseActivity implements View.OnClickListener, CalendarCallback,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Used as the log tag in the presenter callbacks.
     */
    private String className = CaptureActivity.class.getSimpleName();
    private ImageView backView;
    private RelativeLayout picLayout;
    private CapturePlayerView videoPlayer;
    private TabStyle1Layout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout calendarLayout;
    private TextView autoTab;
    private TextView captureTab;
    private View autoLine;
    private View captureLine;
    private TextView timeTab1;
    private TextView timeTab2;
    private TextView timeTab3;
    private TextView timeTab4;
    private TextView timeTab5;
    private TextView timeTab6;
    /**
     * Stays null until the first month list arrives, and is then replaced by each list that
     * bindCalendarList receives. The isToday flag on its entries marks which day is highlighted.
     */
    private List<CalendarListBean.DatasBean> calendarDays;
    private CaptureAdapt dateAdapter;
    //默认选中的日期的位置
    private int selectedPosition = 0;
    private LinearLayoutManager dateLayoutManager;
    private MonthPop monthPop;
    /**
     * Year and 1-based month at creation time, used for the first day-list request and as the
     * month picker's starting value. They are not updated when another month is picked.
     */
    private int year;
    private int month;
    private RecyclerView photoRecycler;
    private RecyclerView dateRecycler;
    private CameraCaptureAdapt cameraAdapter;

    /**
     * Index 0 to 5 of the highlighted time tab, sent with every photo request.
     */
    private int timeType = 0;
    /**
     * 源类型，0手动，1自动
     */
    private int sourceType = 1;

    /**
     * Number of photos asked for per page.
     */
    private int pageSize = 14;

    /**
     * 1-based page counter. A value of 1 makes the result replace the grid, and anything higher
     * makes it append.
     */
    private int pageNumber = 1;

    /**
     * Taken from the intent with a default of -1 and passed with every presenter request.
     */
    private int transportId;

    private String transportName = "";
    /**
     * 选择的日期
     */
    private String selectedDay;

    /**
     * Handed to CameraCaptureAdapt at construction, then only cleared and refilled in place and
     * never reassigned, with notifyDataSetChanged after each change. It is also passed whole to
     * the image pager.
     */
    private List<CalendarDateInfoBean.DatasBean2> photoList = new ArrayList<>();

    /**
     * Created further down in onCreate and reports back through the CalendarCallback methods of
     * this activity.
     */
    private CalendarPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so a March date gives 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        calendar.get(Calendar.DATE);
        picLayout = findViewById(R.id.rl_capture_pic);
        videoPlayer = findViewById(R.id.rl_capture_video);
        tabLayout = findViewById(R.id.sitl_content);
        refreshLayout = findViewById(R.id.sf_photo);
        emptyLayout = findViewById(R.id.rl_pic_none);
        backView = findViewById(R.id.iv_back);
        photoRecycler = findViewById(R.id.rv_photo);
        dateRecycler = findViewById(R.id.rl_capture);
        Intent intent = getIntent();
        transportId = intent.getIntExtra("transportId", -1);
        transportName = intent.getStringExtra("transportName");
        videoPlayer.setmTransportName(transportName);
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        photoRecycler.setLayoutManager(layoutManager);
        // These match the grid's two columns, so the decoration spaces both columns, outer edges
        // included.
        int spanCount = 2;
        int spacing = 3;
        boolean includeEdge = true;

        photoRecycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        //设置Adapter
        cameraAdapter = new CameraCaptureAdapt(photoList);
        //设置item的点击事件
        photoRecycler.setAdapter(cameraAdapter);
        // A tap opens ImagePagerActivity at the tapped position, unless ClickThrottle reports it
        // as too fast. It passes the compressed URLs of photos that have one, skipping null
        // entries, plus the whole photo list as image_beans. The Serializable cast holds because
        // photoList is an ArrayList.
        cameraAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                ArrayList<String> imageUrls = new ArrayList<>();
                for (CalendarDateInfoBean.DatasBean2 bean : photoList) {
                    if (bean.getCompressUrl() != null) {
                        imageUrls.add(bean.getCompressUrl());
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_beans", (Serializable) photoList);
                Intent intent = new Intent(CaptureActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", imageUrls);
                intent.putExtra("image_index", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        autoTab = findViewById(R.id.tv_auto);
        captureTab = findViewById(R.id.tv_capture);
        autoLine = findViewById(R.id.v_line_auto);
        captureLine = findViewById(R.id.v_line_capture);

        autoTab.setOnClickListener(this);
        captureTab.setOnClickListener(this);

        timeTab1 = findViewById(R.id.tv_time01);
        timeTab2 = findViewById(R.id.tv_time02);
        timeTab3 = findViewById(R.id.tv_time03);
        timeTab4 = findViewById(R.id.tv_time04);
        timeTab5 = findViewById(R.id.tv_time05);
        timeTab6 = findViewById(R.id.tv_time06);

        timeTab1.setOnClickListener(this);
        timeTab2.setOnClickListener(this);
        timeTab3.setOnClickListener(this);
        timeTab4.setOnClickListener(this);
        timeTab5.setOnClickListener(this);
        timeTab6.setOnClickListener(this);

        // calendarDays is still null here. The adapter gets the real list later through setList in
        // bindCalendarList.
        dateAdapter = new CaptureAdapt(this, calendarDays);
        dateLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        //设置布局管理器
        dateRecycler.setLayoutManager(dateLayoutManager);
        //设置item的点击事件
        dateAdapter.setDateListener(new CaptureAdapt.DateSelectListener() {
            @Override
            public void onDateSelected(String date, String day) {
                showProgressDialog("加载中", false);
                for (CalendarListBean.DatasBean bean : calendarDays) {
                    if (String.valueOf(bean.getDate()).equals(day)) {
                        bean.setToday(true);
                    } else {
                        bean.setToday(false);
                    }
                    Log.e("CaptureActivity", bean.toString());
                }
                dateAdapter.setList(calendarDays);
                dateAdapter.notifyDataSetChanged();
                selectedDay = date;
                pageNumber = 1;
                // Handle date selection
                resetTimeTabs();
                timeTab1.setTextColor(Color.parseColor("#ffffff"));
                timeTab1.setBackgroundResource(R.drawable.shape_see);
                pageNumber = 1;
                timeType = 0;
                presenter.requestCalendarDate(date, sourceType, timeType, pageSize, pageNumber, transportId);
            }

            @Override
            public void onPositionSelected(int position) {
                showToast("position: " + position);
                showProgressDialog("加载中", false);
                dateAdapter.notifyItemChanged(position);
                selectedPosition = position;
                dateRecycler.scrollToPosition(selectedPosition);
            }
        });
        dateRecycler.setAdapter(dateAdapter);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // This dialog stays up through the day-list load, because onCalendarListLoaded does not
        // dismiss it. It is closed only by a photo result, onMonthChanged or onRequestError.
        showProgressDialog("加载中", false);

        presenter = new CalendarPresenter(this, this);
        // Pads the month to two digits for the request key, so month 3 becomes "-03" and month 11
        // stays "-11". The month picker listener repeats the same padding.
        if (month > 9) {
            presenter.requestCalendarList(year + "-" + month, transportId);
        } else {
            presenter.requestCalendarList(year + "-0" + month, transportId);
        }

        setupMonthPicker();
        // 监听布局更新
        dateRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

        // Position 0 shows the photo area and pauses the player, and position 1 shows the player
        // and calls loadIfEmpty. Any other position changes nothing.
        tabLayout.setTabStyle1LayoutListener(new TabStyle1Layout.TabChangeListener() {
            @Override
            public void onTabSelected(int position) {
                switch (position) {
                    case 0:
                        picLayout.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                        videoPlayer.pausePlayer();
                        break;
                    case 1:
                        picLayout.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        videoPlayer.loadIfEmpty();
                        break;
                }
            }
        });
    }

    /**
     * Binds a month's day list and starts the photo load for its highlighted day. Each flagged
     * entry scrolls the strip to getDate() - 1, so for day 15 position 14 lands at the left edge.
     * When no entry is flagged, the first one is flagged and the strip scrolls to the start. The
     * last loop sends one photo request per flagged entry, and selectedDay ends as the last one.
     * With an empty list, get(0) throws and with a null list the loop throws. onCalendarListLoaded
     * catches and logs either, so no photo request follows.
     */
    private void bindCalendarList(CalendarListBean result) {
        //设置数据
        calendarDays = result.getDatas();
        dateAdapter.setList(calendarDays);
        dateAdapter.notifyDataSetChanged();
        Boolean lastDate = true;
        for (CalendarListBean.DatasBean day : calendarDays) {
            if (day.isToday()) {
                dateLayoutManager.scrollToPositionWithOffset(day.getDate() - 1, 0);
                lastDate = false;
            }
        }
        // lastDate stays true only when the first loop found no flagged day.
        if (lastDate) {
            calendarDays.get(0).setToday(true);
            dateAdapter.setList(calendarDays);
            dateAdapter.notifyDataSetChanged();
            dateLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        for (CalendarListBean.DatasBean day : calendarDays) {
            if (day.isToday()) {
                selectedDay = day.getDay();
                pageNumber = 1;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(day.getDay(), sourceType, timeType, pageSize, pageNumber, transportId);
            }
        }
    }

    /**
     * Builds the month picker and wires the calendar row to open it. The popup is as wide as the
     * default display and anchored to the bottom. A chosen month empties the current day list in
     * place and requests that month's days, which then go through bindCalendarList again. Any
     * exception while setting up is shown as a red toast instead of ending the activity.
     */
    private void setupMonthPicker() {
        try {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            calendarLayout = findViewById(R.id.rl_calender);
            calendarLayout.setOnClickListener(this);

            monthPop = new MonthPop(this, year, month);
            monthPop.setPopupGravity(Gravity.BOTTOM);
            monthPop.setWidth(windowManager.getDefaultDisplay().getWidth());
            monthPop.setAlignBackground(true);
            monthPop.setAlignBackgroundGravity(Gravity.BOTTOM);
            // 设置监听
            monthPop.setMonthSelectListener(new MonthPop.MonthSelectListener() {
                @Override
                public void onMonthSelected(int year, int month) {
                    showProgressDialog("加载中", false);
                    if (calendarDays != null) {
                        // Guarded because calendarDays is null until the first day list has
                        // loaded.
                        calendarDays.clear();
                    }
                    if (month > 9) {
                        presenter.requestCalendarList(year + "-" + month, transportId);
                    } else {
                        presenter.requestCalendarList(year + "-0" + month, transportId);
                    }
                }
            });
        } catch (Exception e) {
            CustomToast.showToastWithDuration(this, "系统出了点问题,请联系客服处理", 1, "red");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_calender:
                monthPop.showPopupWindow();
                break;
            case R.id.tv_auto:
                autoTab.setTextColor(Color.parseColor("#FF1890FF"));
                autoLine.setVisibility(View.VISIBLE);
                captureTab.setTextColor(Color.parseColor("#59000000"));
                captureLine.setVisibility(View.INVISIBLE);
                pageNumber = 1;
                sourceType = 1;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            case R.id.tv_capture:
                autoTab.setTextColor(Color.parseColor("#59000000"));
                autoLine.setVisibility(View.INVISIBLE);
                captureTab.setTextColor(Color.parseColor("#FF1890FF"));
                captureLine.setVisibility(View.VISIBLE);
                pageNumber = 1;
                sourceType = 0;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            case R.id.tv_time01:
                resetTimeTabs();
                timeTab1.setTextColor(Color.parseColor("#ffffff"));
                timeTab1.setBackgroundResource(R.drawable.shape_see);
                pageNumber = 1;
                timeType = 0;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            case R.id.tv_time02:
                resetTimeTabs();
                timeTab2.setTextColor(Color.parseColor("#ffffff"));
                timeTab2.setBackgroundResource(R.drawable.shape_see);
                pageNumber = 1;
                timeType = 1;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            case R.id.tv_time03:
                resetTimeTabs();
                timeTab3.setTextColor(Color.parseColor("#ffffff"));
                timeTab3.setBackgroundResource(R.drawable.shape_see);
                pageNumber = 1;
                timeType = 2;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            case R.id.tv_time04:
                resetTimeTabs();
                timeTab4.setTextColor(Color.parseColor("#ffffff"));
                timeTab4.setBackgroundResource(R.drawable.shape_see);
                pageNumber = 1;
                timeType = 3;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            case R.id.tv_time05:
                resetTimeTabs();
                timeTab5.setTextColor(Color.parseColor("#ffffff"));
                timeTab5.setBackgroundResource(R.drawable.shape_see);
                pageNumber = 1;
                timeType = 4;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            case R.id.tv_time06:
                resetTimeTabs();
                timeTab6.setTextColor(Color.parseColor("#ffffff"));
                timeTab6.setBackgroundResource(R.drawable.shape_see);
                pageNumber = 1;
                timeType = 5;
                showProgressDialog("加载中", false);
                presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
                break;
            default:
                break;
        }
    }

    /**
     * Puts all six time tabs back to the unselected text colour and gray background. Each caller
     * then highlights one tab, so only one stays highlighted.
     */
    private void resetTimeTabs() {
        timeTab1.setTextColor(Color.parseColor("#8A000000"));
        timeTab2.setTextColor(Color.parseColor("#8A000000"));
        timeTab3.setTextColor(Color.parseColor("#8A000000"));
        timeTab4.setTextColor(Color.parseColor("#8A000000"));
        timeTab5.setTextColor(Color.parseColor("#8A000000"));
        timeTab6.setTextColor(Color.parseColor("#8A000000"));
        timeTab1.setBackgroundResource(R.drawable.shape_gray_corners);
        timeTab2.setBackgroundResource(R.drawable.shape_gray_corners);
        timeTab3.setBackgroundResource(R.drawable.shape_gray_corners);
        timeTab4.setBackgroundResource(R.drawable.shape_gray_corners);
        timeTab5.setBackgroundResource(R.drawable.shape_gray_corners);
        timeTab6.setBackgroundResource(R.drawable.shape_gray_corners);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so cleanup is skipped if the view was never found.
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pausePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The back navigation runs first, and the player's network check follows it.
        super.onBackPressed();
        if (videoPlayer != null) {
            videoPlayer.checkVideoNetwork();
        }
    }

    @Override
    public void onRequestError(String message) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, message, 1, "red");
        Log.e(className, message);
    }

    @Override
    public void onMonthChanged(String result) {
        dismissProgressDialog();
        Log.e(className, result);
        if (pageNumber == 1) {
            photoList.clear();
            cameraAdapter.notifyDataSetChanged();

            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        } else {
            // For a later page, pageNumber is stepped back so the next onLoadMore asks for the same
            // page again instead of skipping past it.
            pageNumber--;
            refreshLayout.finishLoadMore();
        }
        CustomToast.showToastWithDuration(this, result, 1, "red");
    }

    @Override
    public void onDateInfoLoaded(CalendarDateInfoBean result) {
        try {
            dismissProgressDialog();
            if (pageNumber == 1) {
                if (result == null || result.getDatas() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    if (result.getDatas().size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                refreshLayout.finishRefresh();
                photoList.clear();
                if (result != null && result.getDatas() != null) {
                    photoList.addAll(result.getDatas());
                }
                cameraAdapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishLoadMore();
                photoList.addAll(result.getDatas());
                cameraAdapter.notifyDataSetChanged();
            }

            // A null result always switches load-more off.
            if (result != null && photoList.size() < result.getCount()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } catch (Exception e) {
            String result2 = e.getMessage();
            Log.e("MyException", result2);
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void onCalendarListLoaded(CalendarListBean result) {
        Log.e(className, result.toString());
        try {
            bindCalendarList(result);
        } catch (Exception e) {
            String result2 = e.getMessage();
            Log.e("MyException", result2);
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumber++;
        presenter.requestCalendarDate(selectedDay, sourceType, timeType, pageSize, pageNumber, transportId);
    }
}
