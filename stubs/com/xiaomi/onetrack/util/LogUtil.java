// Stand-in for the Xiaomi OneTrack SDK's logger.
package com.xiaomi.onetrack.util;

import android.util.Log;

public class LogUtil {
    public static boolean debugEnabled = false;

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }
}
