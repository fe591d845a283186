/*
 * Contract a location run reports through: its start, each fix, and failure.
 */
package location.callback;

import com.amap.api.location.AMapLocation;

/**
 * 定位流程回调接口。
 */
public interface LocationCallback {

    void onStart();

    void onLocation(AMapLocation aMapLocation);

    void onFailure();
}
