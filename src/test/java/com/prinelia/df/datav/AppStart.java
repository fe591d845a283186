/*
 * Starts the app the way a launcher would and records what it shows. The launcher activity is
 * resolved from the package manager and built, and its agreement dialog, if any, is captured and
 * then accepted. The main looper clock is then moved past the splash countdown, and the activity
 * the splash started is built from that same intent. The helper show renders a screen's decor view
 * to a PNG, optionally with a dialog view drawn over a dimmed backdrop, and prints the texts the
 * base class collects.
 */
package com.prinelia.df.datav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README): launches the manifest's launcher activity, agrees to
 * the first-run terms, lets the countdown pass, and for each screen reached writes a PNG to
 * target/screens and prints its visible texts. Run it with: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + server.baseUrl());
        // The launcher intent is limited to this app's package, so resolveActivity can only pick
        // the app's own main activity. The resolved class name is then loaded and checked to be an
        // Activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launch).setup().get();
        // The latest dialog is read right after setup, so it is whatever the launcher activity
        // showed while starting. The screenshot is taken before the dialog is dismissed, so its
        // texts are printed under [dialog].
        Dialog agreement = ShadowDialog.getLatestDialog();
        show(splash, agreement == null ? null : agreement.getWindow().getDecorView(), "1-splash");
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_dialog_ok).performClick();
        }
        // idleFor moves the main looper's clock forward by three seconds and runs every task due
        // in that span, so the countdown passes without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The intent the splash fired is reused to build the next screen, so any extras it carries
        // reach that activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextType = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(nextType, next).setup().get();
        // A real-time loop rather than a single idle: backend replies arrive on other threads, so
        // the looper is drained every 50 ms for three seconds to run what they post back.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        show(main, null, "2-" + nextType.getSimpleName());
    }

    private static void show(Activity activity, View overlay, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        // Both sizes are clamped to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height, which an unmeasured decor view would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (overlay != null) {
            // The dialog is drawn over a translucent black wash and centred. On the 411dp xhdpi
            // screen, 822 px wide, a 600 px wide dialog is shifted right by (822 - 600) / 2 = 111
            // px.
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - overlay.getWidth()) / 2f, (bitmap.getHeight() - overlay.getHeight()) / 2f);
            overlay.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + png.getPath());
        for (String t : texts(root)) {
            System.out.println("   " + t);
        }
        if (overlay != null) {
            System.out.println("   [dialog]");
            for (String t : texts(overlay)) {
                System.out.println("   " + t);
            }
        }
    }
}
