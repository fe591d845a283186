// Stand-in for MPAndroidChart 3.1.0 (not served here): what a fill formatter gets to ask the chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
