/*
 * Empty LocationCallback so callers override only the events they need, plus a static slot for the
 * error callback.
 */
package location.callback;

import com.amap.api.location.AMapLocation;

/**
 * 定位回调默认适配类。
 */
public class LocationCallbackAdapter implements LocationCallback {
    /**
     * One shared slot: each registration overwrites the last, and LocationService reads it on
     * every failed fix.
     */
    public static LocationErrorCallback callback;

    /**
     * 注册定位错误回调。
     *
     * @param callback 回调实例
     */
    public static void registerErrorCallback(LocationErrorCallback callback) {
        LocationCallbackAdapter.callback = callback;

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLocation(AMapLocation aMapLocation) {
    }

    @Override
    public void onFailure() {
    }
}
