/*
 * Schedules a single wake-up broadcast to AlarmReceive after Constants.alarmInterval milliseconds.
 * It uses the most exact AlarmManager call the Android version offers, and fetches the
 * AlarmManager once into a static field.
 */
package location.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.hdgq.locationlib.constant.Constants;
import com.hdgq.locationlib.receive.AlarmReceive;

/**
 * 定时拉起辅助类。
 */
public class AlarmScheduler {
    private static AlarmManager alarmManager;


    private static void initAlarmManager(Context context) {
        if (null == alarmManager) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
    }

    /**
     * 设置定时闹钟以拉起位置服务
     */
    public static void scheduleAlarm(Context context) {
        initAlarmManager(context);
        // Time counts from boot, sleep included; e.g. an elapsedRealtime of 1,000,000 with an
        // interval of 60,000 fires at 1,060,000.
        long triggerAtTime = SystemClock.elapsedRealtime() + Constants.alarmInterval;
        Intent intent = new Intent(context, AlarmReceive.class);
        // Request code 0 and the same intent give the matching PendingIntent on every call, so a
        // new schedule replaces the pending one. FLAG_ONE_SHOT lets it fire once, so repeating
        // takes another call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 this alarm can also fire while the device idles in Doze.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
        }
    }

}
