package com.prinelia.df.datav;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.amap.api.location.AMapLocation;
import com.hdgq.locationlib.receive.AlarmReceive;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;

import location.callback.LocationCallback;
import location.model.SpeedInfo;
import location.upload.LocationReporter;
import location.upload.UploadConfig;
import location.upload.model.ServerResponse;
import location.upload.parse.ServerResponseParser;
import location.util.AlarmScheduler;
import location.util.LocationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J81 location reporting, J82 the alarm that restarts it. */
public class LocationTest extends AppTestBase {

    @Test
    public void startLocationNeedsInitFirst() {
        List<String> errors = new ArrayList<>();
        LocationService.startLocation(true, (code, message) -> errors.add(code + " " + message));
        assertEquals("888888 定位失败，请先初始化SDK", errors.get(0));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        LocationService.init(host, new LocationCallback() {
            public void onStart() { seen.add("start"); }
            public void onLocation(AMapLocation l) { seen.add("location"); }
            public void onFailure() { seen.add("failure"); }
        });
        LocationService.startLocation(true, (code, message) -> errors.add(code));
        assertEquals(1, errors.size());
    }

    @Test
    public void locationReportReachesTheConfiguredUrl() throws Exception {
        System.setProperty("datav.location.url", server.baseUrl() + "ministry-wlhy-exg/sdkPostion/initSendInfo");
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        String publicKey = Base64.encodeToString(g.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        ServerResponse[] reply = new ServerResponse[1];
        LocationReporter.uploadLocationReport(RuntimeEnvironment.getApplication(), UploadConfig.serverUrl, publicKey,
                new ArrayList<SpeedInfo>(), 1, 32.09, 118.73, "dev-10", System.currentTimeMillis(), "南京港", "", new ServerResponseParser() {
                    @Override
                    public void onSuccess(Response<ServerResponse> response) {
                        reply[0] = response.body();
                    }
                });
        waitUntil(() -> reply[0] != null);
        assertTrue(reply[0].success);
    }

    @Test
    public void alarmWakesTheReceiverWhichSchedulesTheNext() {
        Context ctx = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        AlarmScheduler.scheduleAlarm(ctx);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmReceive.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.getScheduledAlarms().clear();
        new AlarmReceive().onReceive(ctx, new Intent());
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
