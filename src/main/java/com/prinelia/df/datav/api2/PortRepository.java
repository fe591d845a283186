/*
 * Singleton facade for port queries: each method wraps the callback and request code in a new
 * ApiObserver and calls one ApiRequester method with its remaining arguments. Argument order
 * differs by target, because some ApiRequester methods take the observer first and others take it
 * last, so any change here must follow the called method's signature.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * @Desc 接口中转类
 */
public class PortRepository {

    private static PortRepository instance;


    private PortRepository() {

    }

    /**
     * Synchronized lazy creation, so only one instance exists however many threads ask first.
     */
    public static synchronized PortRepository getInstance() {
        if (instance == null) {
            instance = new PortRepository();
        }
        return instance;
    }

    public void queryPortInfo(ResultCallback callback, int requestCode, String port, String startDate, String endDate) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // loadUserGoods takes the port and both dates before the observer.
        ApiRequester.getInstance().loadUserGoods(port, startDate, endDate, observer);
    }

    public void queryPortTrend(ResultCallback callback, int requestCode, int page, int size, String portName, String startDate, String endDate, String keywords) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Page and size go first, then the port name, the dates and the keywords.
        ApiRequester.getInstance().loadFilteredList(observer, page, size, portName, startDate, endDate, keywords);
    }

    public void queryPortRoute(ResultCallback callback, int requestCode, String portName, String startDate, String endDate, String port, String seaArea) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // portName and port are separate arguments and both reach loadJoinInfo, followed by
        // seaArea.
        ApiRequester.getInstance().loadJoinInfo(observer, portName, startDate, endDate, port, seaArea);
    }

    public void queryPortList(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Same request as ShipRepository.queryShipType.
        ApiRequester.getInstance().loadOrderStatusWithCallback(observer);
    }

    public void queryPortCargo(ResultCallback callback, int requestCode, int page, String goodsName, String startDate) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // loadTransportPage receives the page, goods name and start date, with the observer last.
        ApiRequester.getInstance().loadTransportPage(page, goodsName, startDate, observer);
    }

    public void queryPortStat(ResultCallback callback, int requestCode, int page, int pageSize, String portName, String startDate, String endDate, int deviceId) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // deviceId is the last data argument, after the paging values, port name and dates.
        ApiRequester.getInstance().loadShipList(page, pageSize, portName, startDate, endDate, deviceId, observer);
    }

    public void queryPortAll(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        ApiRequester.getInstance().loadAppConfigWithCallback(observer);
    }

    public void queryPortDetail(ResultCallback callback, int requestCode, long id, String unit, String date, String portName) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // id stays a long and precedes unit, date and portName.
        ApiRequester.getInstance().loadOrderByIdAndName(observer, id, unit, date, portName);
    }

    public void queryPortSummary(ResultCallback callback, int requestCode, String portName, String keywords, String size, String type) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Calls updateOrderStatus with portName, keywords, size and type in that order; size is a
        // String here.
        ApiRequester.getInstance().updateOrderStatus(portName, keywords, size, type, observer);
    }
}
