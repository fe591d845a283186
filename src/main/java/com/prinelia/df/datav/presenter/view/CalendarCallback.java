/*
 * Receives a calendar list, one date's info, the text to show when the month changes, and request
 * errors as messages.
 */
package com.prinelia.df.datav.presenter.view;

import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.model.entity.CalendarListBean;

public interface CalendarCallback {
    void onRequestError(String message);
    void onCalendarListLoaded(CalendarListBean calendarListBean);
    void onMonthChanged(String textChange);
    void onDateInfoLoaded(CalendarDateInfoBean calendarDateInfoBean);
}
