/*
 * Builds and shows a toast whose view is a white, centred TextView on a rounded coloured
 * background, with padding and corner radius scaled from dp by screen density. The static field
 * current holds the last shown toast, and each show call cancels it through clearCurrent before
 * building the new one. The three wrapper methods all forward to showToastWithDuration, and the
 * one without a duration passes LENGTH_SHORT.
 */
package com.prinelia.df.datav.model.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast with a rounded coloured background. The kind "red" marks an error, "blue" a notice. Only
 * one toast shows at a time: a new one replaces the current one.
 */
public class CustomToast {
    /**
     * Null after clearCurrent. Being static, it is shared by every caller and every activity.
     */
    private static Toast current;

    public static void showToastWithDuration(Context context, String message, int duration, String kind) {
        if (context == null) {
            return;
        }
        // The toast and its TextView are built on the application context when there is one,
        // falling back to the given context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        clearCurrent();
        float density = app.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(app);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        int h = (int) (16 * density);
        int v = (int) (10 * density);
        textView.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6 * density);
        // Only the exact string "red" selects the first colour; any other kind, including null,
        // gets the second.
        background.setColor("red".equals(kind) ? Color.parseColor("#E6F5474C") : Color.parseColor("#E62584FD"));
        textView.setBackground(background);
        Toast toast = new Toast(app);
        toast.setView(textView);
        // Only LENGTH_LONG (1) gives a long toast; 0 or any other value is shown short.
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Stored before show so that the next call, or clearCurrent, can cancel it.
        current = toast;
        toast.show();
    }

    public static void show(Context context, String message, int duration, String kind) {
        showToastWithDuration(context, message, duration, kind);
    }

    public static void showToast(Context context, String message, int duration, String kind) {
        showToastWithDuration(context, message, duration, kind);
    }

    public static void showToast(Context context, String message, String kind) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT, kind);
    }

    public static void clearCurrent() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
