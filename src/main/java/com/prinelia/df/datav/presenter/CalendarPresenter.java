/*
 * Connects the calendar view to TrafficRepository. The two request methods start a query with tag
 * 3006 or 3007 and pass this presenter as the callback, so replies come back through onResult, or
 * through onResultCode when they fail with a code. The tag alone decides which bean type the reply
 * is cast to and which view methods can receive it. A parsed reply reaches the view only when the
 * bean is non-null and has a non-empty description.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;

import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.model.entity.CalendarListBean;
import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.TrafficRepository;
import com.prinelia.df.datav.presenter.view.CalendarCallback;

public class CalendarPresenter implements ResultCallback {

    /**
     * Target of every outcome; it is set once in the constructor and not cleared by any code here.
     */
    private CalendarCallback view;
    private TrafficRepository manager;

    public CalendarPresenter(CalendarCallback aView, Context context) {
        this.view = aView;
        // Shared repository instance; every query started below reports back to this presenter.
        manager = TrafficRepository.getInstance();
    }

    @Override
    public void onResult(int t, Object resultPack) {
        switch (t) {
            case 3006:
                try {
                    CalendarListBean baseBean = (CalendarListBean) resultPack;
                    // A bean with an empty description gets no view callback at all, even when
                    // isSuccess is true; a null description throws here and lands in the catch
                    // below.
                    if (baseBean != null && !baseBean.getDesc().isEmpty()) {
                        if (baseBean.isSuccess()) {
                            view.onCalendarListLoaded(baseBean);
                        } else {
                            view.onRequestError(baseBean.getDesc());
                        }
                    }
                } catch (Exception msg) {
                    // A ClassCastException from a reply of the wrong type also ends here, and its
                    // message is forwarded as the error text.
                    try {
                        view.onRequestError(msg.getMessage());
                    } catch (Exception e) {
                        view.onMonthChanged("系统出了点问题，请联系客服处理");
                    }

                }
                break;
            case 3007:
                try {
                    CalendarDateInfoBean baseBean = (CalendarDateInfoBean) resultPack;
                    // Same gate as the list branch, but for this tag a failure description goes to
                    // onMonthChanged instead of onRequestError.
                    if (baseBean != null && !baseBean.getDesc().isEmpty()) {
                        if (baseBean.isSuccess()) {
                            view.onDateInfoLoaded(baseBean);
                        } else {
                            view.onMonthChanged(baseBean.getDesc());
                        }
                    }
                } catch (Exception msg) {
                    try {
                        view.onMonthChanged(msg.getMessage());
                    } catch (Exception e) {
                        view.onMonthChanged("系统出了点问题，请联系客服处理");
                    }
                }
                break;
        }
    }

    @Override
    public void onResultCode(int t, int resultCode, Object msg) {
        // The result code and msg are ignored; each tag gets the fixed fallback text through the
        // same view method its failure branch in onResult uses.
        switch (t) {
            case 3006:
                view.onRequestError("系统出了点问题，请联系客服处理");
                break;
            case 3007:
                view.onMonthChanged("系统出了点问题，请联系客服处理");
                break;
        }
    }

    public void requestCalendarDate(String searchInfo, Integer shippingMode, int stowAreaId, int year, int month, int watermarkHeight) {
        // Tag 3007 must match the case in onResult and onResultCode; every argument is forwarded
        // unchanged.
        manager.queryTrend(this, 3007, searchInfo, shippingMode, stowAreaId, year, month, watermarkHeight);
    }


    public void requestCalendarList(String keyword, int stowAreaId) {
        // Tag 3006 routes the reply to onCalendarListLoaded or onRequestError.
        manager.queryCategory(this, 3006, keyword, stowAreaId);
    }
}
