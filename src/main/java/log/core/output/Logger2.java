package log.core.output;

import android.util.Log;

/**
 * The app's one static logger: log, debug and print all write the text at debug level.
 */
public final class Logger2 {
    private static final String TAG = "datav";

    private Logger2() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
