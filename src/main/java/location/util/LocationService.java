/*
 * Drives AMap location updates through static state that every caller shares. The listener wired
 * in init keeps the last fix with error code 0 and passes failed fixes to the error callback
 * stored in LocationCallbackAdapter. startLocation checks permission with request code 5. It
 * starts locating at once or after the permission result, and it replays a cached fix unless
 * singleShot is set.
 */
package location.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import location.callback.LocationCallback;
import location.callback.LocationCallbackAdapter;
import location.callback.LocationErrorCallback;

/**
 * 定位服务入口类。
 */
public class LocationService {
    @SuppressLint("StaticFieldLeak")
    public static AMapLocationClient locationClient;
    private static LocationCallback listener;
    /**
     * Last fix with error code 0, or null until one arrives.
     */
    public static AMapLocation lastLocation;
    /**
     * Delay in milliseconds before the handler's timeout check; -1 means none is posted.
     */
    private static long interval;
    private static boolean singleShot;
    private static boolean started = false;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static int messageWhat = 1;
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // On timeout, onFailure fires only if no good fix is stored, then a running client is
            // stopped.
            if (msg.what == messageWhat) {
                if (null == lastLocation) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
                if (locationClient.isStarted()) {
                    locationClient.stopLocation();
                }
            }
        }
    };
    // 定位权限请求码为 5
    private static PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionResult(int requestCode, String permissionName) {
            // Only request code 5 is acted on; the permission name is not checked, so any result
            // for that code restarts locating.
            if (requestCode == 5) {
                restartLocation();
            }
        }
    };

    static void restartLocation() {
        startLocating();
    }

    private static void startLocating() {
        // A fresh run (singleShot, or nothing cached) reports onStart; otherwise the cached fix is
        // replayed at once via onLocation before new fixes arrive.
        if (singleShot || null == lastLocation) {
            if (listener != null) {
                listener.onStart();
            }
        }

        if (!singleShot && lastLocation != null) {
            if (listener != null) {
                listener.onLocation(lastLocation);
            }
        }

        locationClient.startLocation();

        // startLocation passes -1, so no timeout message is posted from that path.
        if (interval != -1) {
            handler.sendEmptyMessageDelayed(messageWhat, interval);
        }
    }


    private static void startWithInterval(long newInterval, boolean singleShot) {
        interval = newInterval;
        LocationService.singleShot = singleShot;
        // Casts the stored context, which init sets from an Activity.
        if (PermissionHelper.checkPermission((Activity) context, 5)) {
            startLocating();
        } else {
            PermissionHelper.requestPermission((Activity) LocationService.context, 5, callback);
        }

    }

    /**
     * 初始化：保存宿主 Activity 与回调，创建定位客户端，之后 startLocation 才可用。
     */
    public static void init(Activity activity, LocationCallback locationCallback) {
        context = activity;
        listener = locationCallback;
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A non-zero error code goes to the registered error callback and leaves
                // lastLocation unchanged.
                if (aMapLocation.getErrorCode() != 0) {
                    if (LocationCallbackAdapter.callback != null) {
                        LocationCallbackAdapter.callback.onError(String.valueOf(aMapLocation.getErrorCode()), aMapLocation.getErrorInfo());
                    }
                    return;
                }
                lastLocation = aMapLocation;
                if (listener != null) {
                    listener.onLocation(aMapLocation);
                }
            }
        });
        // startLocation reports an error and returns until this is set.
        started = true;
    }

    /**
     * 开始定位。
     *
     * @param singleShot    为 true 时不回调已缓存的定位结果
     * @param errorCallback 错误回调
     */
    public static void startLocation(boolean singleShot, LocationErrorCallback errorCallback) {
        if (!started) {
            // Reports the missing init through errorCallback, which must be non-null here, and
            // starts nothing.
            errorCallback.onError("888888", "定位失败，请先初始化SDK");
            return;
        }
        // Registered before starting so failures from this run reach this callback; a later call
        // replaces it.
        LocationCallbackAdapter.registerErrorCallback(errorCallback);
        startWithInterval(-1, singleShot);
    }
}
