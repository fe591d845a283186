/*
 * Shows a line chart of carrier-price history for one goods and route, which is chosen by the
 * intent extras. onCreate reads the extras, keeps only the last comma-separated segment of each
 * area code and asks ResultDispatcher for history with timeType "1". The three time tabs restyle
 * themselves and send the same request again with their own timeType. The presenter answers
 * through onHistoryInfoLoaded, which rebuilds the entries and labels, then runs setupLegend,
 * setupChart and updateChart in that order. Errors come back through onDescError.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HistoryBean;
import com.prinelia.df.datav.model.entity.HistoryInfoBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.mvp.view.HistoryCallback;
import com.prinelia.df.datav.presenter.ResultDispatcher;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.customview.LineChartMarkView;

import java.util.ArrayList;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

@RequiresApi(api = Build.VERSION_CODES.M)
public class HistoryActivity extends BaseActivity implements HistoryCallback {

    TextView titleText;
    RelativeLayout backLayout;
    LineChart chart;
    TextView startTimeText, middleTimeText, endTimeText;
    View leftView, rightView;
    TextView nameText, positionText;
    private LineDataSet dataSet;
    private XAxis xAxis;
    private YAxis leftAxis;
    private ResultDispatcher presenter;

    /**
     * Chart points and x-axis labels share indexes: labels.get(i) is the text for the entry at x =
     * i, and the axis formatter depends on that.
     */
    private ArrayList<Entry> entries;
    /**
     * timeType holds the selected tab's request code ("1", "2" or "3"). The area codes keep their
     * trimmed form after onCreate, so the tab reloads reuse them as they are.
     */
    private String goodsName, startAreaCode, endAreaCode, startAreaName, endAreaName, timeType, goodsTypeCode;
    private ArrayList<String> labels;

    /**
     * 初始化View
     */
    private void initViews() {
        TextView dunText = (TextView) findViewById(R.id.tv_dun);
        leftView = (View) findViewById(R.id.v_left);
        rightView = (View) findViewById(R.id.v_right);
        positionText = (TextView) findViewById(R.id.at_history_position);
        startTimeText = (TextView) findViewById(R.id.at_history_time_1);
        middleTimeText = (TextView) findViewById(R.id.at_history_time_2);
        endTimeText = (TextView) findViewById(R.id.at_history_time_3);
        nameText = (TextView) findViewById(R.id.at_history_name);
        chart = (LineChart) findViewById(R.id.at_history_chart);
        titleText = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setVisibility(View.VISIBLE);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRange1();
            }
        });

        middleTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRange2();
            }
        });

        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRange3();
            }
        });
    }

    /**
     * Puts all three time tabs back to the plain text colour with no background, so the caller can
     * highlight exactly one of them afterwards.
     */
    private void resetTimeTabs(){
        startTimeText.setTextColor(Color.parseColor("#303133"));
        middleTimeText.setTextColor(Color.parseColor("#303133"));
        endTimeText.setTextColor(Color.parseColor("#303133"));

        startTimeText.setBackgroundColor(0);
        middleTimeText.setBackgroundColor(0);
        endTimeText.setBackgroundColor(0);
    }

    /**
     * If the chart already has a data set, this swaps in the new values and tells both the data
     * and the chart to refresh. Otherwise it builds and styles a new filled Bezier data set. After
     * setupChart has cleared the chart, the creation branch runs, so every load restyles the line.
     */
    private void updateChart(ArrayList<Entry> values) {
        if (chart.getData() != null &&
                ((LineData) chart.getData()).getDataSetCount() > 0) {
            dataSet = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            dataSet.setValues(values);
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        }else {
            dataSet = new LineDataSet(values, "");
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setColor(getResources().getColor(R.color.colorPrimary));
            dataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
            dataSet.setLineWidth(2f);
            dataSet.setCircleRadius(2f);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setDrawCircleHole(false);
            //设置这项上显示的数据点的字体大小
            dataSet.setValueTextSize(10f);
            dataSet.setDrawFilled(true);
            dataSet.setHighlightEnabled(true);

            dataSet.setHighLightColor(getResources().getColor(R.color.colorPrimary));
            dataSet.setFillAlpha(58);
            dataSet.setFormLineWidth(2f);
            dataSet.setFormSize(15);

            //设置折线的填充
            dataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    float min = chart.getAxisLeft().getAxisMinimum();
                    return min;
                }
            });
            // On SDK 18 and above the fill uses the fade_blue drawable. Older devices get a flat
            // colour instead.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                dataSet.setFillDrawable(drawable);
            } else {
                dataSet.setFillColor(Color.parseColor("#FF43A2FF"));
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.clear();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            //设置动画效果
            chart.animateX( 500);
            chart.setData(lineData);
            chart.invalidate();
        }

    }



    /**
     * The progress dialog from a tab click is closed here as well, so a failed request does not
     * leave it on screen.
     */
    @Override
    public void onDescError(String msg) {
        showMessage(msg);
        dismissProgressDialog();
    }

    @Override
    public void onHistoryInfoLoaded(HistoryInfoBean historyInfoBean) {
        // Index 0 is a padding point at (0, 0) with an empty label, so real data starts at x = 1.
        // For example, three prices give x = 0..3 and labels ["", d1, d2, d3]. An empty list adds
        // a second (0, 0) point and "", so the chart always has at least two entries.
        entries = new ArrayList<>();
        labels = new ArrayList<>();
        entries.add(new Entry(0, 0));
        labels.add("");
        if (!historyInfoBean.getDatas().isEmpty()) {
            for (int i = 0; i < historyInfoBean.getDatas().size(); i++) {
                entries.add(new Entry((i + 1), (float) historyInfoBean.getDatas().get(i).getCarrierPrice()));
                // createTime is parsed with Long.valueOf before formatting, so it must be a
                // numeric string or this throws.
                labels.add(DateUtils.formatDate(Long.valueOf(historyInfoBean.getDatas().get(i).getCreateTime())));
            }
        } else {
            entries.add(new Entry(0, 0));
            labels.add("");
        }

        // setupChart reads entries to set the x-axis maximum, so the list must be filled before
        // this sequence runs.
        setupLegend();
        setupChart();
        updateChart(entries);

        dismissProgressDialog();

    }
    @Override
    public void onHistoryLoaded(HistoryBean historyBean) {

    }

    @Override
    public void onInputError(String msg) {

    }

    @Override
    public void onAddressError(String msg) {

    }

    @Override
    public void onOptionsLoaded(OptionsBean optionsBean) {

    }

    @Override
    public void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean) {

    }

    @Override
    public void onHintError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        titleText.setText("历史运价");

        // The presenter reports back to this activity through the HistoryCallback methods.
        presenter = new ResultDispatcher(this, this);
        labels = new ArrayList<>();
        entries = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                goodsName = bundle.getString("goodsName");
                startAreaCode = bundle.getString("startAreaCode");
                endAreaCode = bundle.getString("endAreaCode");
                // The first request always uses timeType "1", which matches the first tab.
                timeType = "1";
                goodsTypeCode = bundle.getString("goodsTypeCode");
                startAreaName = bundle.getString("startAreaName");
                endAreaName = bundle.getString("endAreaName");
                nameText.setText(goodsName);
                positionText.setText(startAreaName + " — " + endAreaName);
                showToast("货物名称：" + goodsName + "开始城市：" + startAreaCode + "结束城市：" + endAreaCode + "货物code：" + goodsTypeCode);
                // A code like "a,b,c" becomes "c", and a code with no comma stays as it is. Empty
                // codes are left untouched.
                if (!StringUtils.isEmpty(startAreaCode)) {
                    String[] separated = startAreaCode.split(",");
                    startAreaCode = separated[separated.length - 1];
                }
                if (!StringUtils.isEmpty(endAreaCode)) {
                    String[] separated = endAreaCode.split(",");
                    endAreaCode = separated[separated.length - 1];
                }

                showToast("开始城市：-" + startAreaCode + "结束城市：-" + endAreaCode);
                // No progress dialog is shown for this first load, unlike the tab reloads. When
                // the intent or its extras are missing, no request is made.
                presenter.requestHistoryInfo(goodsName, startAreaCode, endAreaCode, timeType,goodsTypeCode);
            } else {
                showMessage("系统出了一点问题，请联系客服");
            }
        } else {
            showMessage("系统出了一点问题，请联系客服");
        }
    }

    /**
     * First tab: highlights startTimeText, hides leftView, shows rightView and requests with
     * timeType "1". The dialog is closed by onHistoryInfoLoaded or onDescError.
     */
    public void selectRange1() {
        resetTimeTabs();
        startTimeText.setTextColor(Color.parseColor("#1890FF"));
        startTimeText.setBackground((getResources().getDrawable(R.drawable.bg_chart_1)));
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.VISIBLE);
        timeType = "1";
        presenter.requestHistoryInfo(goodsName, startAreaCode, endAreaCode, "1",goodsTypeCode);
        showProgressDialog("正在加载", true);

    }

    /**
     * Middle tab: highlights middleTimeText, hides both side views and requests with timeType "2".
     */
    public void selectRange2() {
        resetTimeTabs();
        timeType = "2";
        middleTimeText.setTextColor(Color.parseColor("#1890FF"));
        middleTimeText.setBackground((getResources().getDrawable(R.drawable.bg_chart_2)));
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        presenter.requestHistoryInfo(goodsName, startAreaCode, endAreaCode, timeType,goodsTypeCode);
        showProgressDialog("正在加载", true);
    }

    /**
     * Last tab: highlights endTimeText, shows leftView, hides rightView and requests with timeType
     * "3".
     */
    public void selectRange3() {
        resetTimeTabs();
        timeType = "3";
        endTimeText.setTextColor(Color.parseColor("#1890FF"));
        endTimeText.setBackground((getResources().getDrawable(R.drawable.bg_chart_3)));
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.GONE);
        presenter.requestHistoryInfo(goodsName, startAreaCode, endAreaCode, timeType,goodsTypeCode);
        showProgressDialog("正在加载", true);
    }

    /**
     * The second setForm call overrides the first, so no legend marker shape is drawn. The
     * description is enabled but has empty text.
     */
    public void setupLegend() {
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(10f);
        l.setForm(Legend.LegendForm.NONE);//形态
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        Description description = new Description();
        description.setEnabled(true);
        description.setText("");

        chart.setDescription(description);
    }

    /**
     * 格式化折线图
     */
    public void setupChart() {

        // clear() drops the current data, so the later updateChart call builds a new data set
        // instead of updating the old one.
        chart.clear();
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        //设置可拖拽
        chart.setDragEnabled(true);

        //设置可扩展
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleXEnabled(true);

        //设置x轴显示多少条数据
        chart.setVisibleXRangeMaximum(4);

        String value = "";
        // This limit line is configured but never added to an axis.
        LimitLine ll = new LimitLine(2f, value);
        ll.setLineWidth(2f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(8f);


        //获取X轴
        xAxis = chart.getXAxis();
        //设置在底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);

        // With the padding point in place, the maximum is the last x index. For example, 4 entries
        // give an axis maximum of 3, while a lone entry would still get 1.
        if (entries.size() > 0) {
            int axisCount = entries.size() == 1 ? 1 : entries.size() - 1;
            xAxis.setAxisMaximum(axisCount);
        }
        chart.setVisibleXRange(0, 4);

        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);
        //X轴下标对应日期标签，越界时不显示
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float is truncated to an index: 2.7 shows labels[2]. Values outside the
                // label list, such as -1 or the size itself, show an empty string.
                int position = (int) value;
                if (position >= 0 && position < labels.size()) {
                    String s = labels.get(position);
                    return s;
                }
                return "";
            }
        });

        //获取Y轴左侧的轴线
        leftAxis = chart.getAxisLeft();
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(true);
        //千以上的数值以k显示
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // For example, 1500 is shown as "1.5k", while values under 1000 use the library's
                // default formatting.
                if (value < 1000) {
                    return super.getFormattedValue(value);
                } else {
                    return (value / 1000) + "k";
                }
            }
        });

        leftAxis.setDrawLimitLinesBehindData(true);
        chart.setExtraRightOffset(10);
        //获取Y轴右侧的轴线
        chart.getAxisRight().setEnabled(false);

        // The marker gets the x-axis formatter so that it can show the same date labels as the
        // axis, along with the goods name.
        setupMarker(HistoryActivity.this, xAxis);


    }

    public void setupMarker(Context context, XAxis xAxis) {
        MarkerView mv = new LineChartMarkView(context, xAxis.getValueFormatter(), goodsName);
        mv.setChartView(chart);
        chart.setMarker(mv);
        //刷新
        chart.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }
}
