/*
 * Tests that starting ShipperMainActivity checks the server's released version and reacts to it.
 * When the release number is higher, an UpdateProgressDialog appears. The test then does the
 * system downloader's work itself: it copies the served APK to the request's destination, marks
 * the request successful and broadcasts completion, and checks that the app opens the installer
 * through a FileProvider URI. Each test sets the release before start(); restoreVersion sets it
 * back afterwards, and device() prepares the downloader package, the storage layout and the
 * FileProvider cache before each test.
 */
package com.prinelia.df.datav;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.customview.UpdateProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 update check on ShipperMainActivity's create, J79 the APK download and hand-over to the installer. */
public class UpdateTest extends AppTestBase {

    @After
    public void restoreVersion() {
        // Runs after every test, so a raised release such as 461 or 462 is set back to 1, 0 before
        // the next test starts an activity against the same server store.
        standin.server.TestPayments.releaseVersion(server.store(), 1, 0);
    }

    private static UpdateProgressDialog updateDialog() {
        // The dialog appears only after the version reply arrives, so this polls until the latest
        // dialog has the right type; the cast on the next line depends on that wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        return (UpdateProgressDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * A device as the download needs it: the system downloader (DownloadHelper checks it is enabled) and
     * public directories inside external storage (Robolectric keeps them apart). FileProvider caches its
     * roots statically, while each Robolectric test has its own storage directory.
     */
    @Before
    public void device() throws Exception {
        // A bare PackageInfo under the downloads provider's package name is enough for the shadow
        // package manager to report that package as installed.
        PackageInfo downloader = new PackageInfo();
        downloader.packageName = "com.android.providers.downloads";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloader);
        // Sets external storage to the parent of the public Downloads directory, so the public
        // directories sit inside external storage as they do on a device.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Clears FileProvider's static sCache by reflection; roots cached by an earlier test would
        // still point at that test's storage directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Shadow of the app's DownloadManager, which records each enqueued request so tests can read
     * it back by id or count the requests.
     */
    private static ShadowDownloadManager downloads() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void newerVersionDownloadsTheApkAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the storage permission and allows package-install requests before the activity
        // starts, so both are already in place when update is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Release 461 is newer than 460, which sameVersionShowsNothing treats as the current
        // version, so the dialog must appear; the second argument 0 leaves the close icon visible.
        standin.server.TestPayments.releaseVersion(server.store(), 461, 0);
        start(ShipperMainActivity.class, null);
        UpdateProgressDialog dialog = updateDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("测试版本"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        click(dialog.findViewById(R.id.tv_update));
        // For this non-forced release, pressing update dismisses the dialog.
        assertFalse(dialog.isShowing());

        Cursor queued = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        // Walks every queued row and keeps the last id; only one download is expected here, so
        // this is the request just enqueued.
        long id = -1;
        while (queued.moveToNext()) {
            id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = downloads().getRequest(id);
        String url = shadowOf(request).getUri().toString();
        assertEquals(server.baseUrl() + "apk/datav-standin.apk", url);
        // The system downloader's part: fetch the file, mark the download done, announce it.
        File apk = new File(shadowOf(request).getDestination().getPath());
        // The destination's parent directory may not exist yet in this test's storage, so it is
        // created before the copy.
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The status is set before the broadcast, so any query made while the completion is
        // handled already reports success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs the main looper so the completion receiver handles the broadcast and starts the
        // install activity.
        idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI uses the app's fileprovider authority and the "download" root, and the file name
        // carries the released version 461.
        assertEquals("content://com.prinelia.df.datav.fileprovider/download/zjty_datav-461.apk", install.getData().toString());
    }

    @Test
    public void forcedVersionCannotBeClosedAndStaysWhileDownloading() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Release 462 with second argument 1 is the forced case: the close icon is GONE, the
        // dialog stays open after update, the update button hides, and exactly one download is
        // queued.
        standin.server.TestPayments.releaseVersion(server.store(), 462, 1);
        start(ShipperMainActivity.class, null);
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        click(dialog.findViewById(R.id.tv_update));
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update).getVisibility());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void sameVersionShowsNothing() {
        standin.server.TestPayments.releaseVersion(server.store(), 460, 0);
        // The flag is set here and the test waits for the app to clear it, so the dialog assertion
        // runs after that startup step instead of straight after start().
        MyApplication.loginFlag = true;
        start(ShipperMainActivity.class, null);
        waitUntil(() -> !MyApplication.loginFlag);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
    }
}
