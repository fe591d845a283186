/*
 * Tests the location SDK wrapper under Robolectric in three ways. Starting location before init
 * must report an error through its callback, and after init the same call must report nothing. A
 * location report uploaded to a configured URL on the test server must arrive hybrid-encrypted
 * with RSA and AES and decrypt back to the data that was sent. Scheduling the restart alarm must
 * target the alarm receiver. The upload test uses the server and waitUntil inherited from
 * AppTestBase.
 */
package com.prinelia.df.datav;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.util.Base64;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.receive.AlarmReceive;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Method;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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
        // Before init the call fails synchronously, so the error is already in the list when
        // startLocation returns, with its code and message joined by a space.
        assertEquals("888888 定位失败，请先初始化SDK", errors.get(0));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // The callback only records event names, and nothing here asserts on them.
        LocationService.init(host, new LocationCallback() {
            public void onStart() { seen.add("start"); }
            public void onLocation(AMapLocation l) { seen.add("location"); }
            public void onFailure() { seen.add("failure"); }
        });
        // After init the same call must add no error, so the list still holds only the one
        // recorded earlier.
        LocationService.startLocation(true, (code, message) -> errors.add(code));
        assertEquals(1, errors.size());
    }

    @Test
    public void locationReportReachesTheConfiguredUrl() throws Exception {
        com.hdgq.locationlib.constant.Constants.environment = "debug";
        // Sets the library environment and puts the report endpoint, a path under the test
        // server's base URL, into a system property before the upload call.
        System.setProperty("datav.location.url", server.baseUrl() + "ministry-wlhy-exg/sdkPostion/initSendInfo");
        // A fresh 1024-bit RSA pair for each run: the public half goes to the reporter as Base64
        // with no line breaks, and the private half stays here to decrypt what the server stored.
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        KeyPair keys = g.generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // A one-element array lets the anonymous parser hand the parsed body back, since it can
        // only capture effectively final locals.
        ServerResponse[] reply = new ServerResponse[1];
        // An empty speed list, coordinates 32.09/118.73, a device id and a place name; the last
        // two must later appear in the decrypted report.
        LocationReporter.uploadLocationReport(RuntimeEnvironment.getApplication(), UploadConfig.serverUrl, publicKey,
                new ArrayList<SpeedInfo>(), 1, 32.09, 118.73, "dev-10", System.currentTimeMillis(), "南京港", "", new ServerResponseParser() {
                    @Override
                    public void onSuccess(Response<ServerResponse> response) {
                        reply[0] = response.body();
                    }
                });
        // The upload completes asynchronously, so the test polls until the callback has filled the
        // slot.
        waitUntil(() -> reply[0] != null);
        assertTrue(reply[0].success);
        // the stand-in keeps the report: its key and data decrypt to what was sent
        Method table = server.store().getClass().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        List<?> reports = (List<?>) table.invoke(server.store(), "locationReports");
        JsonObject payload = ((JsonObject) reports.get(reports.size() - 1)).getAsJsonObject("report").getAsJsonObject("payload");
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // The AES key travels RSA-encrypted and is recovered with the private key.
        byte[] key = rsa.doFinal(Base64.decode(payload.get("encryptedKey").getAsString(), Base64.NO_WRAP));
        byte[] data = Base64.decode(payload.get("encryptedData").getAsString(), Base64.NO_WRAP);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The decoded data starts with a 16-byte IV followed by the ciphertext; for example, 48
        // bytes give an IV from bytes 0 to 15 and 32 bytes of ciphertext from offset 16.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
        String report = new String(aes.doFinal(data, 16, data.length - 16), "UTF-8");
        assertTrue(report, report.contains("dev-10") && report.contains("南京港"));
    }

    @Test
    public void alarmIsScheduledForTheReceiver() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The shadow records alarms set on the application's AlarmManager, so the scheduled alarm
        // can be inspected without ever firing it.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        AlarmScheduler.scheduleAlarm(ctx);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm's PendingIntent must wrap an intent whose component is the receiver class.
        assertEquals(AlarmReceive.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
