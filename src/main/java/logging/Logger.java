/*
 * Static wrappers over android.util.Log, one per log level. Every method except the two-argument
 * debug logs under the one shared tag, and the Throwable forms pass the stack trace along. The
 * private constructor keeps the class from being instantiated.
 */
package logging;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under one tag.
 */
public final class Logger {
    private static final String TAG = "DiixPlayer";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable error) {
        // String.valueOf turns a Throwable with no message into the text null, so its stack trace
        // is still logged.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logError(Throwable error) {
        error(error);
    }

    public static void logException(Throwable error) {
        error(error);
    }
}
