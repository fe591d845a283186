// Stand-in for MPAndroidChart 3.1.0 (not served here): type of the data sets held by LineData.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
