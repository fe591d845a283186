/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat. Each method builds
 * its own formatter on every call, so no formatter is shared between calls, and all of them use
 * the device's default time zone and locale. The two parse methods return the millisecond count as
 * a decimal string, or null when parsing fails.
 */
package com.prinelia.df.datav.model.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    // 日期格式Long类型转化
    public static String parseToMillis(String parseDate, String pattern) {
        String millisDate = null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // A date that does not fit the pattern lands in the catch, and null is returned. With
            // pattern yyyy-MM-dd in UTC, "1970-01-02" gives "86400000".
            millisDate = String.valueOf(format.parse(parseDate).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millisDate;
    }

    /**
     * 返回yyyy-MM 格式的日期
     */
    public static String formatYearMonth(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // In UTC, millis 0 gives "1970-01".
        return format.format(millis);
    }

    /**
     * 返回yyyy/MM/dd 格式的日期
     */
    public static String formatSlashDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(millis);
    }
    /**
     * 返回yyyy-MM-dd 格式的日期
     */
    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(millis);
    }

    public static String formatWithPattern(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(millis);
    }

    public static String formatDayTime(long millis) {
        // Only the day of month and the time appear. For example, millis 0 in UTC gives "01日
        // 00:00:00".
        SimpleDateFormat format = new SimpleDateFormat("dd日 HH:mm:ss");
        return format.format(millis);
    }


    public static String toMillis(String loginTime) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置时间格式
        try {
            // The input must match yyyy-MM-dd HH:mm:ss. In UTC, "1970-01-01 00:00:10" gives
            // "10000". On a parse failure null is returned, not the current time that date was
            // first set to.
            date = formatter.parse(loginTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return String.valueOf(date.getTime());
    }

    public static String formatDateTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(millis);
    }

    public static String formatDateMinute(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(millis);
    }
}
