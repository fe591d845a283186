/*
 * Builds the notification for a foreground service. Each call makes a new helper whose channel id
 * and name are both the package name. On Android 8 and later it first creates a silent
 * high-importance channel and uses the platform builder; earlier versions use NotificationCompat.
 * Tapping the notification sends the given intent as a broadcast and dismisses it.
 */
package notification.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

/**
 * 前台服务通知辅助构建类。
 */
public class NotificationHelper extends ContextWrapper {

    private String channelId;
    private String channelName;
    private NotificationManager notificationManager;
    private NotificationChannel notificationChannel;
    private Context context;

    private NotificationHelper(Context context) {
        super(context);
        this.context = context;
        // Using the package name gives one channel id shared by every call.
        this.channelId = context.getPackageName();
        this.channelName = context.getPackageName();
    }

    public static Notification buildNotification(@NonNull Context context, @NonNull String title, @NonNull String content, @NonNull int iconId, @NonNull Intent intent) {
        NotificationHelper helper = new NotificationHelper(context);
        Notification notification;
        // Android 8 needs the channel to exist before posting, so it is created first on this
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            helper.createNotificationChannel2();
            Notification.Builder builder = helper.buildOreoNotification(title, content, iconId, intent);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = helper.buildLegacyNotification(title, content, iconId, intent);
            notification = builder.build();

        }

        return notification;
    }


    private NotificationManager getNotificationManager() {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel2() {
        // The null check covers only this helper, and each build makes a new one, so this runs
        // every time. The platform treats an existing channel id as an update, not a duplicate.
        if (null == notificationChannel) {
            notificationChannel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            // A zero pattern and null sound keep the high-importance channel from buzzing or
            // ringing.
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildOreoNotification(String title, String content, int iconId, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the matching PendingIntent and replaces
        // its extras with this intent's; FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(context, channelId).setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(iconId)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

    }

    public NotificationCompat.Builder buildLegacyNotification(String title, String content, int iconId, Intent intent) {
        // Same broadcast PendingIntent as the Oreo path, without FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, channelId).setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(iconId)
                .setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setContentIntent(pendingIntent);
    }
}
