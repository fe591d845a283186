/*
 * Lets the user browse captured videos of one vehicle by month, day, time of day and camera. A
 * month choice (MonthPop or a tab switch) calls loadCalendar, and its result goes through
 * bindCalendarData into onDateSelected, which turns the picked day into startTime/endTime and
 * calls loadVideoRecords. That request covers at most one hour from startTime and either loads a
 * left, right or center camera URL into the player or shows the empty layer. startTime/endTime
 * hold epoch milliseconds as strings and are shared by parseCalendar, the time picker and the
 * request. setmTransportName should be called before loading, because transportName is sent with
 * every video query.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarListBean;
import com.prinelia.df.datav.model.entity.VideoRecordBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.ui.adapt.CaptureAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description: 抓拍
 */
public class CapturePlayerView extends RelativeLayout implements CaptureAdapt.DateSelectListener {
    //抓拍的车辆号码
    private String transportName = "";
    //左侧抓拍和右侧抓拍的url
    private String leftUrl, rightUrl;
    //左侧抓拍和右侧抓拍的摄像头号
    private String leftCameraNo, rightCameraNo;
    //选中当前日期的索引
    private int selectedIndex = 0;
    //日期选择的时间
    private String startTime = "", endTime = "";
    /**
     * Bound from the inflated layout; every load, pause, rate change and release in this view goes
     * through it.
     */
    private CapturePlayer player;
    /**
     * Becomes true once the player's onPrepared callback fires.
     */
    private boolean playerPrepared;
    //没有视频时显示的蒙层
    private RelativeLayout emptyLayout;
    private RecyclerView recyclerView;
    private CaptureAdapt adapter;
    private View rootView;
    /**
     * Camera whose video is on screen; the tab handlers compare against it to ignore a repeat
     * click, and loadCalendar sends it with the month query. It stays empty until a tab click or a
     * response sets it, so showNoVideo's toast then reports that no camera is available.
     */
    private String currentCameraNo = "";
    private TextView leftTab;
    private TextView rightTab;
    private View leftIndicator;
    private View rightIndicator;
    private RelativeLayout calendarEntry;
    /**
     * One-based month (January is 1), paired with year to build the "yyyy-MM" query in
     * loadCalendar and to open MonthPop.
     */
    private int month;
    private int year;
    /**
     * Days of the shown month as returned by the calendar query; null until the first successful
     * response, and flagged in place to mark the selected day.
     */
    private List<CalendarListBean.DatasBean> datas;
    private MonthPop monthPop;
    private SelectInfoView timeSelectView;
    private LinearLayoutManager layoutManager;
    /**
     * Handles of the in-flight calendar and video requests, kept so that starting a new request
     * first disposes the older one and a slow old response cannot overwrite newer results.
     */
    private Disposable calendarDisposable = null;
    private Disposable videoDisposable = null;
    private ImageView rateButton;
    private ImageView playButton;
    /**
     * Built once in initView and rebuilt by the click handler if it is ever null; onDateSelected
     * pushes the chosen day into it.
     */
    private TimePickerView timePicker;

    public CapturePlayerView(Context context) {
        this(context, null);
    }

    public CapturePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapturePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters: views are looked up first, then today's range is computed, then the player,
     * list and listeners are set up, because later steps read the fields set by earlier ones.
     */
    private void initView(Context context) {
        //将播放页面布局加载到自定义控件上
        rootView = LayoutInflater.from(context).inflate(R.layout.view_capture_player, this);
        //将播放器实体类与xml绑定
        player = (CapturePlayer) rootView.findViewById(R.id.rp_player);
        //抓拍视频recyclerView初始化
        recyclerView = rootView.findViewById(R.id.rv_capture_video);
        leftTab = rootView.findViewById(R.id.tv_left);
        rightTab = rootView.findViewById(R.id.tv_right);
        leftIndicator = rootView.findViewById(R.id.v_line_left);
        rightIndicator = rootView.findViewById(R.id.v_line_right);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        rateButton = rootView.findViewById(R.id.iv_rate);
        playButton = rootView.findViewById(R.id.iv_video_start);
        timeSelectView = rootView.findViewById(R.id.tiv_select_start_time);
        //初始化时间选择器的时间范围
        startTime = getTimesmorning();
        endTime = getTimesnight();
        //初始化播放器
        player.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        player.getBackButton().setVisibility(View.GONE);
        //隐藏全屏按键
        player.getFullscreenButton().setVisibility(View.GONE);
        // Applies fixed options to the player: touch gestures on, no auto rotation, no fullscreen
        // animation, no caching while playing and no Wi-Fi prompt.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setNeedShowWifiTip(false)
                .setNeedOrientationUtils(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        playerPrepared = true;
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {

                    }
                })
                .build(player);

        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as 3.
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // datas is still null here; the list is handed to the adapter later through setList in
        // bindCalendarData.
        adapter = new CaptureAdapt(context, datas);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        //将RecyclerView的布局方式设置为横向排列
        recyclerView.setLayoutManager(layoutManager);
        //给予抓拍日期和recyclerView之间的联动关系
        adapter.setDateListener(this);
        //初始化适配器
        recyclerView.setAdapter(adapter);
        //初始化日期选择pop
        initMonthPop();

        //为日期显示的入口设置监听
        calendarEntry = (RelativeLayout) findViewById(R.id.rl_calender_video);
        calendarEntry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // monthPop stays null if initMonthPop threw, so a click tries to build it again
                // before showing it.
                if (monthPop == null) {
                    initMonthPop();
                }
                monthPop.showPopupWindow();
            }
        });

        //为左侧摄像头的tab设置点击监听
        leftTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the tab that is already shown does nothing.
                if (currentCameraNo.equals(leftCameraNo)) {
                    return;
                }
                //切换tab的时候，让选中的tab显示为蓝色，并且显示该tab正下方的下划线
                leftTab.setTextColor(Color.parseColor("#FF1890FF"));
                leftIndicator.setVisibility(View.VISIBLE);
                //不被选中的tab显示为灰色，并且隐藏其正下方的下划线
                rightTab.setTextColor(Color.parseColor("#59000000"));
                rightIndicator.setVisibility(View.INVISIBLE);
                // Without a stored URL the empty layer is shown without a toast, because the user
                // only switched tabs.
                if (TextUtils.isEmpty(leftUrl)) {
                    showNoVideo(false);
                } else {
                    showPlayer();
                    player.loadVideo(leftUrl);
                }
                // currentCameraNo is updated before loadCalendar so the month statistics are asked
                // for the newly chosen camera; that response then reselects a day and issues a
                // fresh video request.
                currentCameraNo = leftCameraNo;
                //重新加载日历控件
                loadCalendar();
            }
        });

        //为右侧摄像头的tab设置点击监听
        rightTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentCameraNo.equals(rightCameraNo)) {
                    return;
                }
                leftTab.setTextColor(Color.parseColor("#59000000"));
                leftIndicator.setVisibility(View.INVISIBLE);
                rightTab.setTextColor(Color.parseColor("#FF1890FF"));
                rightIndicator.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(rightUrl)) {
                    showNoVideo(false);
                } else {
                    showPlayer();
                    player.loadVideo(rightUrl);
                }
                currentCameraNo = rightCameraNo;
                loadCalendar();
            }
        });

        //时间选择控件初始化
        initTimePicker();
        //时间选择控件的点击监听
        timeSelectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show(v);
            }
        });

        //为切换视频播放速度的倍速按钮设置点击监听
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click steps the rate 1 → 2 → 4 → 8 → 1 and swaps the icon to match; a rate
                // outside these four values matches no case and is left as it is.
                switch (player.getRate()) {
                    case 1:
                        rateButton.setImageResource(R.mipmap.beishu2_nor);
                        player.setRate(2);
                        break;
                    case 2:
                        rateButton.setImageResource(R.mipmap.beishu4_nor);
                        player.setRate(4);
                        break;
                    case 4:
                        rateButton.setImageResource(R.mipmap.beishu8_nor);
                        player.setRate(8);
                        break;
                    case 8:
                        rateButton.setImageResource(R.mipmap.beishu1_nor);
                        player.setRate(1);
                        break;
                }
            }
        });

        //播放暂停键的点击监听
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The custom button forwards to the player's own start-icon click handling.
                player.clickStartIcon();
            }
        });

        //为播放接口设置了一个监听，可以根据播放视频的状态来改变播放暂停键的图标
        player.setCapturePlayerCallBack(new CapturePlayer.StateListener() {
            @Override
            public void onStateChanged(int state) {
                // Only state 2 shows the pause icon; state 7 and every other state show the play
                // icon.
                switch (state) {
                    case 2:
                        playButton.setImageResource(R.mipmap.zanting_nor);
                        break;
                    case 7:
                        playButton.setImageResource(R.mipmap.bofang_nor);
                        break;
                    default:
                        playButton.setImageResource(R.mipmap.bofang_nor);
                        break;
                }
            }
        });


    }

    public void checkVideoNetwork() {
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(getContext())) {
        }
    }

    public void releasePlayer() {
        // Release whether or not the player callback has marked it prepared.
        player.getCurrentPlayer().release();
    }

    /**
     * Called by showNoVideo so that a hidden player does not keep playing.
     */
    public void pausePlayer() {
        player.getCurrentPlayer().onVideoPause();
    }

    /**
     * Loads only while the adapter has no days. It passes listener=true, so a successful video
     * response also loads the calendar and fills the list; no toast is shown.
     */
    public void loadIfEmpty() {
        if (adapter != null && (adapter.getData() == null || adapter.getData().size() <= 0)) {
            loadVideoRecords(false, true);
        }
    }

    /**
     * 加载某天抓拍视频
     */
    private void loadVideoRecords(final boolean showToast, final boolean listener) {
        //向后台请求视频播放的URL
        if (videoDisposable != null && !videoDisposable.isDisposed()) {
            // Dropping the older request keeps its late response from replacing the player content
            // chosen by this one.
            videoDisposable.dispose();
            videoDisposable = null;
        }
        showLoading();
        //查询时间段最长为一小时，且不超过当天结束时间
        String endTime1 = "" + Math.min(Long.parseLong(startTime) + (1 * 60 * 60 * 1000), Long.parseLong(endTime));
        ApiRequester.getInstance().queryTransportByTime(new CallbackObserver<>(new ResponseCallback<VideoRecordBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                videoDisposable = d;
            }

            @Override
            public void onSuccess(int requestId, VideoRecordBean response) {
                if (response != null && response.isSuccess() && response.getDatas() != null) {
                    //查询到历史抓拍视频，切换为视频播放器
                    showPlayer();
                    //判断车辆的摄像头是单个摄像头还是双摄像头
                    if (response.getDatas().getLeft() != null && response.getDatas().getRight() != null && !TextUtils.isEmpty(response.getDatas().getLeft().getCameraNo()) && !TextUtils.isEmpty(response.getDatas().getRight().getCameraNo())) {
                        // The right tab stays selected only if it is already the current camera;
                        // in every other case the left camera becomes selected and current.
                        if (currentCameraNo.equals(response.getDatas().getRight().getCameraNo())) {
                            leftTab.setVisibility(VISIBLE);
                            rightTab.setVisibility(VISIBLE);
                            leftTab.setTextColor(Color.parseColor("#59000000"));
                            leftIndicator.setVisibility(INVISIBLE);
                            rightTab.setTextColor(Color.parseColor("#FF1890FF"));
                            rightIndicator.setVisibility(VISIBLE);
                            if (!TextUtils.isEmpty(response.getDatas().getRight().getUrl())) {
                                player.loadVideo(response.getDatas().getRight().getUrl());
                            } else {
                                showNoVideo(showToast);
                            }
                        } else {
                            leftTab.setVisibility(VISIBLE);
                            rightTab.setVisibility(VISIBLE);
                            leftTab.setTextColor(Color.parseColor("#FF1890FF"));
                            leftIndicator.setVisibility(VISIBLE);
                            rightTab.setTextColor(Color.parseColor("#59000000"));
                            rightIndicator.setVisibility(INVISIBLE);
                            if (!TextUtils.isEmpty(response.getDatas().getLeft().getUrl())) {
                                player.loadVideo(response.getDatas().getLeft().getUrl());
                            } else {
                                showNoVideo(showToast);
                            }
                            currentCameraNo = response.getDatas().getLeft().getCameraNo();
                        }
                    } else if (response.getDatas().getLeft() != null && !TextUtils.isEmpty(response.getDatas().getLeft().getCameraNo())) {
                        if (!TextUtils.isEmpty(response.getDatas().getLeft().getUrl())) {
                            player.loadVideo(response.getDatas().getLeft().getUrl());
                        } else {
                            showNoVideo(showToast);
                        }
                        currentCameraNo = response.getDatas().getLeft().getCameraNo();
                    } else if (response.getDatas().getRight() != null && !TextUtils.isEmpty(response.getDatas().getRight().getCameraNo())) {
                        if (!TextUtils.isEmpty(response.getDatas().getRight().getUrl())) {
                            player.loadVideo(response.getDatas().getRight().getUrl());
                        } else {
                            showNoVideo(showToast);
                        }
                        currentCameraNo = response.getDatas().getRight().getCameraNo();
                    } else if (response.getDatas().getCenter() != null && !TextUtils.isEmpty(response.getDatas().getCenter().getCameraNo())) {
                        if (!TextUtils.isEmpty(response.getDatas().getCenter().getUrl())) {
                            player.loadVideo(response.getDatas().getCenter().getUrl());
                        } else {
                            showNoVideo(showToast);
                        }
                        currentCameraNo = response.getDatas().getCenter().getCameraNo();
                    } else {
                        showNoVideo(showToast);
                    }
                    // Stored for the tab handlers, which switch between sides from these values
                    // without a new request; the center entry is not kept here.
                    leftUrl = response.getDatas().getLeft() == null ? "" : response.getDatas().getLeft().getUrl();
                    rightUrl = response.getDatas().getRight() == null ? "" : response.getDatas().getRight().getUrl();
                    leftCameraNo = response.getDatas().getLeft() == null ? "" : response.getDatas().getLeft().getCameraNo();
                    rightCameraNo = response.getDatas().getRight() == null ? "" : response.getDatas().getRight().getCameraNo();
                } else {
                    //未查询到抓拍视频，播放器显示空白图层
                    if (response != null && !TextUtils.isEmpty(response.getDesc())) {
                        showNoVideo(showToast);
                    } else {
                        showNoVideo(showToast);
                    }
                }
                // The dialog is dismissed before loadCalendar, which opens its own.
                hideLoading();
                if (listener) {
                    loadCalendar();
                }
            }

            @Override
            public void onFailure(int requestId, int errorCode, Throwable t) {
                // Network or parse failures also show the empty layer and close the loading
                // dialog.
                showNoVideo(showToast);
                hideLoading();
            }
        }, 11), transportName, startTime, endTime1);
    }

    /**
     * Pauses and hides the player and disables both controls with their disabled icons. The toast
     * appears only when asked for and when the host is a BaseActivity; its text reports no camera
     * when currentCameraNo is empty, and no recording for the chosen period otherwise.
     */
    private void showNoVideo(boolean showEmptyToast) {
        pausePlayer();
        emptyLayout.setVisibility(View.VISIBLE);
        player.setVisibility(View.GONE);
        playButton.setImageResource(R.mipmap.bofang_disable);
        rateButton.setImageResource(R.mipmap.beishu1_disable);
        playButton.setEnabled(false);
        rateButton.setEnabled(false);
        if (showEmptyToast && getContext() instanceof BaseActivity) {
            if (TextUtils.isEmpty(currentCameraNo)) {
                CustomToast.showToastWithDuration((BaseActivity) getContext(), "暂无可用摄像头", 1, "red");
            } else {
                CustomToast.showToastWithDuration((BaseActivity) getContext(), "该时间段无录像数据，请修改后试试", 1, "red");
            }
        }
    }

    /**
     * Reverses showNoVideo: shows the player and re-enables both controls with their normal icons.
     */
    private void showPlayer() {
        emptyLayout.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.mipmap.bofang_nor);
        rateButton.setImageResource(R.mipmap.beishu1_nor);
        playButton.setEnabled(true);
        rateButton.setEnabled(true);
    }

    /**
     * The progress dialog exists only when the host is a BaseActivity; in any other host both
     * showLoading and hideLoading do nothing.
     */
    private void showLoading() {
        BaseActivity activity = null;
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        if (activity == null) {
            return;
        }
        activity.showProgressDialog("加载中", false);
    }

    private void hideLoading() {
        BaseActivity activity = null;
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        if (activity == null) {
            return;
        }
        activity.dismissProgressDialog();
    }

    /**
     * 加载日历
     */
    private void loadCalendar() {
        //如果上一次的请求还未结束，先取消该请求
        if (calendarDisposable != null && !calendarDisposable.isDisposed()) {
            calendarDisposable.dispose();
            calendarDisposable = null;
        }
        // The month is zero-padded to two digits: month 3 gives "<year>-03", and month 11 gives
        // "<year>-11".
        String time;
        if (month > 9) {
            time = year + "-" + month;
        } else {
            time = year + "-" + "0" + month;
        }
        // Turns a null camera number into "" before it is sent with the query.
        if (TextUtils.isEmpty(currentCameraNo)) {
            currentCameraNo = "";
        }
        showLoading();
        //创建观察者
        CallbackObserver<CalendarListBean> callback = new CallbackObserver<>(new ResponseCallback<CalendarListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                calendarDisposable = d;
            }

            @Override
            public void onSuccess(int requestId, CalendarListBean response) {
                // The dialog is closed before the data is bound, because binding starts a video
                // request that opens its own dialog.
                hideLoading();
                if (response.isSuccess()) {
                    if (response != null && response.getDatas() != null) {
                        bindCalendarData(response);
                    }
                }
            }

            @Override
            public void onFailure(int requestId, int errorCode, Throwable t) {
                // On failure the previous day list stays as it was.
                hideLoading();
            }
        }, 1);
        ApiRequester.getInstance().loadMonthlyStats(callback, time, currentCameraNo);
    }

    /**
     * 绑定日历数据
     */
    private void bindCalendarData(CalendarListBean response) {
        boolean hasSelected = false;
        datas = response.getDatas();
        adapter.setList(datas);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isToday()) {
                hasSelected = true;
                layoutManager.scrollToPositionWithOffset(datas.get(i).getDate() - 1, 0);
            }
        }
        //如果没有选中的日期，默认选中第一天
        if (!hasSelected && !datas.isEmpty()) {
            datas.get(0).setToday(true);
            adapter.setList(datas);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isToday()) {
                // getDay() is passed as the time string that parseCalendar splits on "-", so it
                // must hold three year-month-day parts; getDate() is passed as the day number to
                // match.
                onDateSelected(datas.get(i).getDay(), datas.get(i).getDate() + "");
            }
        }
    }

    /**
     * Builds the month popup, full screen width and aligned to the bottom. Any exception leaves
     * monthPop null and shows an error toast when the context is an Activity.
     */
    private void initMonthPop() {
        try {
            WindowManager manager = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
            monthPop = new MonthPop(getContext(), year, month);
            monthPop.setPopupGravity(Gravity.BOTTOM);
            //设置pop的宽为当前屏幕宽度
            monthPop.setWidth(manager.getDefaultDisplay().getWidth());

            monthPop.setAlignBackground(true);
            monthPop.setAlignBackgroundGravity(Gravity.BOTTOM);
            monthPop.setMonthSelectListener(new MonthPop.MonthSelectListener() {
                @Override
                public void onMonthSelected(int selectedYear, int selectedMonth) {
                    // The current days are emptied before the new month is stored and requested.
                    if (datas != null) {
                        datas.clear();
                    }
                    year = selectedYear;
                    month = selectedMonth;
                    loadCalendar();
                }
            });
        } catch (Exception e) {
            if (getContext() instanceof Activity) {
                CustomToast.showToastWithDuration((Activity) getContext(), "系统出了点问题,请联系客服处理", 1, "red");
            }
        }
    }

    @Override
    public void onDateSelected(String time, String day) {
        for (CalendarListBean.DatasBean bean : datas) {
            if (String.valueOf(bean.getDate()).equals(day)) {
                bean.setToday(true);
            } else {
                bean.setToday(false);
            }
        }
        adapter.setList(datas);
        adapter.notifyDataSetChanged();

        Calendar select = parseCalendar(time);
        if (timePicker != null) {
            timePicker.setDate(select);
        }
        timeSelectView.setSelectText(DateUtils.formatDayTime(select.getTimeInMillis()));
        loadVideoRecords(true, false);
    }

    @Override
    public void onPositionSelected(int position) {
        adapter.notifyItemChanged(position);
        selectedIndex = position;
        recyclerView.scrollToPosition(position);
    }

    /**
     * Builds the time picker. The type array enables only hour, minute and second, matching the
     * label order year, month, day, hour, minute, second.
     */
    private void initTimePicker() {
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The picker is opened with timeSelectView as its view, which is the id checked
                // here. The picked Date's epoch milliseconds become startTime while endTime stays
                // the selected day's end, so the request covers one hour from the pick, cut at
                // midnight.
                if (view.getId() == R.id.tiv_select_start_time) {
                    timeSelectView.setSelectText(DateUtils.formatDayTime(date.getTime()));
                    startTime = date.getTime() + "";
                    loadVideoRecords(true, false);
                }
            }
        };
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), listener);
        builder.setType(new boolean[]{false, false, false, true, true, true});
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(16);
        builder.setSubCalSize(16);
        builder.setTitleSize(20);
        builder.setTitleText("");
        // Tapping outside does not dismiss the picker, so it closes only through cancel or
        // confirm.
        builder.setOutSideCancelable(false);
        builder.isCyclic(false);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(0xFF1890FF);
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(0xFFFFFFFF);
        // Starts at the current time until onDateSelected sets the selected day.
        builder.setDate(Calendar.getInstance());
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(false);

        timePicker = builder.build();
    }

    /**
     * Vehicle identifier sent with each video query; set it before the first load.
     */
    public void setmTransportName(String name) {
        transportName = name;
    }

    /**
     * 获取当天最早时间
     */
    public String getTimesmorning() {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        if (timeSelectView != null) {
            timeSelectView.setSelectText(DateUtils.formatDayTime(calendar1.getTimeInMillis()));
        }
        return calendar1.getTimeInMillis() + "";
    }

    /**
     * 获取当天最晚时间
     */
    public String getTimesnight() {
        Calendar calendar2 = Calendar.getInstance();
        // Setting hour 24 on a lenient Calendar rolls over to the next day's midnight, so the
        // result is the exclusive end of today, normally 86,400,000 ms after getTimesmorning.
        calendar2.set(Calendar.HOUR_OF_DAY, 24);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return calendar2.getTimeInMillis() + "";
    }

    /**
     * Splits a year-month-day string on "-" and returns that day at midnight; the month part is
     * made zero-based, so 5 becomes index 4. As a side effect it sets startTime and endTime to
     * that day's bounds. Input without exactly three parts returns null and leaves both unchanged,
     * and a non-numeric part makes parseInt throw.
     */
    public Calendar parseCalendar(String string) {
        //此方法用于解析给定字段为Calendar
        String[] subStr = string.split("-");
        if (subStr.length != 3) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        Calendar upperLimit = Calendar.getInstance();
        int year = Integer.parseInt(subStr[0]);
        int month = Integer.parseInt(subStr[1]) - 1;
        int day = Integer.parseInt(subStr[2]);
        calendar.set(year, month, day);
        //将当前时间的最小时间调整到00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        upperLimit.set(year, month, day);
        upperLimit.set(Calendar.HOUR_OF_DAY, 0);
        upperLimit.set(Calendar.SECOND, 0);
        upperLimit.set(Calendar.MINUTE, 0);
        upperLimit.set(Calendar.MILLISECOND, 0);
        startTime = upperLimit.getTimeInMillis() + "";
        // Hour 24 rolls to the next midnight, so endTime is the exclusive end of the parsed day.
        upperLimit.set(Calendar.HOUR_OF_DAY, 24);
        upperLimit.set(Calendar.SECOND, 0);
        upperLimit.set(Calendar.MINUTE, 0);
        upperLimit.set(Calendar.MILLISECOND, 0);
        endTime = upperLimit.getTimeInMillis() + "";
        return calendar;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
