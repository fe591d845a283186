/*
 * Renders the MPAndroidChart marker for a highlighted line-chart point: a date from the given axis
 * formatter, and the first data set's value shown as label：0.00元/吨. refreshContent fills the views
 * before the base class lays out the marker, and getOffset places the marker centred above the
 * point.
 */
package com.prinelia.df.datav.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.prinelia.df.datav.R;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 自定义MarkerView
 */
public class LineChartMarkView extends MarkerView {

    private TextView dateView;
    private LinearLayout contentLayout;
    private TextView valueView;
    private IAxisValueFormatter formatter;
    /**
     * Always shows two decimals, so 3.5 is shown as "3.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private String label;

    public LineChartMarkView(Context context, IAxisValueFormatter formatter, String label) {
        super(context, R.layout.layout_markview);
        this.formatter = formatter;
        dateView = (TextView) findViewById(R.id.tv_date);
        valueView = (TextView) findViewById(R.id.tv_value0);
        contentLayout = (LinearLayout) findViewById(R.id.lin_main);
        this.label = label;
    }

    // 每次图表选中时刷新，e为选中点的Entry
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart lineChartView = (LineChart) chartView;
            // 获取所有数据集
            List dataSets = lineChartView.getLineData().getDataSets();
            //遍历所有数据集
            for (int i = 0; i < dataSets.size(); i++) {
                //获取数据源中该项的值
                Entry entry = (Entry) ((LineDataSet) dataSets.get(i)).getValues().get((int) e.getX());
                // The highlighted x is cast to int and used as a list index into each set, so x
                // values must match entry positions; for example, x 4.0 reads the fifth entry.
                float value = entry.getY();
                // Only the first data set fills the text views.
                if (i == 0) {
                    // The content is hidden when e.getX() and the first set's value are both zero.
                    if (e.getX() == 0 && value == 0) {
                        contentLayout.setVisibility(View.GONE);
                    } else {
                        contentLayout.setVisibility(View.VISIBLE);
                        valueView.setText(this.label + "：" + decimalFormat.format(value) + "元/吨");
                        dateView.setText(formatter.getFormattedValue(e.getX(), null));
                    }
                }
            }
        }
        // Called after the views are filled, so the base class measures the new content.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so a 200 by 80 view
        // gets the offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
