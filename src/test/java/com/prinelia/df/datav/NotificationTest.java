/*
 * Checks that NotificationHelper builds a notification with the given title and text and the
 * host's tap intent, and that a notification channel named after the package exists afterwards.
 */
package com.prinelia.df.datav;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import notification.service.NotificationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J83 the foreground-service notification a host builds. */
public class NotificationTest extends AppTestBase {

    @Test
    public void notificationCarriesTextAndTheHostsIntent() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent tap = new Intent("com.example.host.OPEN");
        Notification n = NotificationHelper.buildNotification(ctx, "定位服务", "正在上报位置", R.mipmap.ic_launcher, tap);
        assertEquals("定位服务", shadowOf(n).getContentTitle());
        assertEquals("正在上报位置", shadowOf(n).getContentText());
        // The content intent is a PendingIntent, and its shadow exposes the wrapped intent, whose
        // action must be the host's own.
        assertEquals("com.example.host.OPEN", shadowOf(n.contentIntent).getSavedIntent().getAction());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is looked up by package name and must exist after buildNotification, even
        // though no notification was posted.
        assertNotNull(nm.getNotificationChannel(ctx.getPackageName()));
    }
}
