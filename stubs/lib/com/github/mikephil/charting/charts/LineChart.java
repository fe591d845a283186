// Stand-in for MPAndroidChart 3.1.0 (not served here): draws every entry of its LineDataSets as straight line segments (with axes, labels, fill and a marker on touch); zoom, drag and animation settings are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawGridBackground = false;
    private float mLeft, mTop, mRight, mBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Empty, like the six setters that follow: dragging, scaling, pinch zoom, highlight-per-drag
     * and the visible x range, all applied in the library, have no effect here.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        if (mData.getXMin() > mData.getXMax()) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float yMax = mData.getYMax() + Math.abs(mData.getYMax() - mData.getYMin()) * 0.1f;
        mAxisLeft.calculate(mData.getYMin(), yMax);
        mAxisRight.calculate(mData.getYMin(), yMax);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float toX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mLeft + (x - mXAxis.getAxisMinimum()) / range * (mRight - mLeft);
    }

    private float toY(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return mBottom - (y - mAxisLeft.getAxisMinimum()) / range * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        // Fixed dp margins replace the library's offsets measured from label widths and legend
        // size; the right side gets no room for axis labels.
        mLeft = getPaddingLeft() + (mAxisLeft.isEnabled() ? dp(40) : dp(8));
        mRight = getWidth() - getPaddingRight() - dp(8) - dp(mExtraRightOffset);
        mTop = getPaddingTop() + dp(16);
        mBottom = getHeight() - getPaddingBottom() - dp(24);
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        drawAxes(canvas);
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            if (set instanceof LineDataSet) {
                drawDataSet(canvas, (LineDataSet) set);
            }
        }
        drawLegendAndDescription(canvas);
        drawHighlight(canvas);
    }

    private void drawAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp(0.5f));
        // Only the left y axis is drawn; mAxisRight is calculated in notifyDataSetChanged but
        // never drawn, unlike the library, which draws an enabled right axis.
        if (mAxisLeft.isEnabled()) {
            float min = mAxisLeft.getAxisMinimum();
            float max = mAxisLeft.getAxisMaximum();
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // Always six evenly spaced labels from axis minimum to maximum, e.g. 0..50 gives 0,
            // 10, 20, 30, 40, 50, rather than the library's rounded label steps.
            for (int i = 0; i <= 5; i++) {
                float value = min + (max - min) * i / 5f;
                float y = toY(value);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(mLeft, y, mRight, y, mPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(value, mAxisLeft), mLeft - dp(4), y + dp(3), mPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mLeft, toY(0), mRight, toY(0), mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
            float axisY = bottom ? mBottom : mTop;
            mPaint.setColor(Color.GRAY);
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(mLeft, axisY, mRight, axisY, mPaint);
            }
            float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
            float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
            while (range / step > 20) {
                step *= 2;
            }
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(mXAxis.getAxisMinimum() / step) * step; x <= mXAxis.getAxisMaximum() + 1e-4f; x += step) {
                float px = toX(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, mTop, px, mBottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
                    canvas.drawText(label, px, bottom ? axisY + dp(14) : axisY - dp(4), mPaint);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        if (set.isDrawFilledEnabled() && values.size() > 1) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
            Path path = new Path();
            path.moveTo(toX(values.get(0).getX()), toY(fillY));
            for (Entry e : values) {
                path.lineTo(toX(e.getX()), toY(e.getY()));
            }
            path.lineTo(toX(values.get(values.size() - 1).getX()), toY(fillY));
            path.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(path);
                drawable.setBounds((int) mLeft, (int) mTop, (int) mRight, (int) mBottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        // Always straight segments between consecutive entries, with none of the curve smoothing
        // the library can apply.
        for (int i = 1; i < values.size(); i++) {
            Entry a = values.get(i - 1);
            Entry b = values.get(i);
            canvas.drawLine(toX(a.getX()), toY(a.getY()), toX(b.getX()), toY(b.getY()), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        for (Entry e : values) {
            float px = toX(e.getX());
            float py = toY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(Color.DKGRAY);
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Raw float text such as 12.0, not passed through a value formatter as in the
                // library.
                canvas.drawText(String.valueOf(e.getY()), px, py - dp(6), mPaint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        if (mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE) {
            float size = dp(8);
            // Any alignment other than CENTER starts at the plot's left edge, and CENTER just
            // starts at a third of the width; the row is not measured and centred as the library
            // does.
            float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? getWidth() / 3f : mLeft;
            float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? getPaddingTop() + size : getHeight() - getPaddingBottom() - dp(2);
            mPaint.setTextSize(dp(mLegend.getTextSize()));
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (ILineDataSet s : mData.getDataSets()) {
                if (!(s instanceof LineDataSet)) {
                    continue;
                }
                LineDataSet set = (LineDataSet) s;
                mPaint.setColor(set.getColor());
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + size / 2f, y - size / 2f, size / 2f, mPaint);
                } else {
                    canvas.drawRect(x, y - size, x + size, y, mPaint);
                }
                x += size + dp(4);
                String label = set.getLabel() == null ? "" : set.getLabel();
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(label, x, y, mPaint);
                x += mPaint.measureText(label) + dp(10);
            }
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null && mDescription.getText().length() > 0) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), mRight, mBottom - dp(4), mPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet s = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (!(s instanceof LineDataSet)) {
            return;
        }
        LineDataSet set = (LineDataSet) s;
        float px = toX(mHighlight.getX());
        float py = toY(mHighlight.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(set.getHighLightColor());
        // Only the vertical highlight line is drawn; the library also draws a horizontal one by
        // default for line sets.
        canvas.drawLine(px, mTop, px, mBottom, mPaint);
        if (mMarker != null) {
            for (Entry e : set.getValues()) {
                if (e.getX() == mHighlight.getX() && e.getY() == mHighlight.getY()) {
                    mMarker.refreshContent(e, mHighlight);
                    mMarker.draw(canvas, px, py);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mRight <= mLeft) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!(sets.get(i) instanceof LineDataSet) || !((LineDataSet) sets.get(i)).isHighlightEnabled()) {
                continue;
            }
            for (Entry e : ((LineDataSet) sets.get(i)).getValues()) {
                // Nearest entry by horizontal distance only; the library also weighs the vertical
                // distance to the touch.
                float distance = Math.abs(toX(e.getX()) - event.getX());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        mHighlight = best;
        invalidate();
        return true;
    }
}
