/*
 * Singleton facade whose methods each wrap the caller's callback and request code in a new
 * ApiObserver and forward their remaining arguments to one ApiRequester method. Nothing is cached
 * here, so every call starts a separate request, and the requestCode is what lets a caller that
 * shares one callback tell the replies apart.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * 接口中转类
 */
public class DeviceRepository {

    private static DeviceRepository instance;

    private DeviceRepository() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static DeviceRepository getInstance() {
        if (instance == null) {
            instance = new DeviceRepository();
        }
        return instance;
    }


    /**
     * Passes all ten fields to loadRegisterInfo in the same order, with the observer first.
     */
    public void queryDeviceDetail(ResultCallback callback, int requestCode, String firstChecker, String firstCheckResult, String verticalFinder, String verticalResultCode, String scannerId, String scanTime, String notes, String destination, Integer operatorId, Integer enterpriseId) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().loadRegisterInfo(observer, firstChecker, firstCheckResult, verticalFinder, verticalResultCode, scannerId, scanTime, notes, destination, operatorId, enterpriseId);
    }

    public void queryDeviceById(ResultCallback callback, int requestCode, String customsCodeValue) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Same request as MonitorRepository.queryMonitorById.
        ApiRequester.getInstance().loadByOrderNo(observer, customsCodeValue);
    }

    public void queryDeviceHistory(ResultCallback callback, int requestCode, long operatorId, String startTime, String endTime, String notes) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // operatorId stays a long here; the two time strings and notes follow it unchanged.
        ApiRequester.getInstance().loadByLongFields(observer, operatorId, startTime, endTime, notes);
    }

    public void queryDeviceStatus(ResultCallback callback, int requestCode, long id) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().loadByLongIdWithCallback(observer, id);
    }

    public void queryDeviceAll(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().loadAllUnits(observer);
    }

    /**
     * shareTransport takes the observer last, after the six filters in the order received.
     */
    public void queryDeviceList(ResultCallback callback, int requestCode, String name, int status, String code, String start, String end, String type) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().shareTransport(name, status, code, start, end, type, observer);
    }

    /**
     * count is passed as the only data argument of loadDetailById.
     */
    public void queryDeviceCount(ResultCallback callback, int requestCode, int count) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().loadDetailById(count, observer);
    }
}
