// Stand-in for the Xiaomi Mimo ad SDK's init entry point.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * init always posts success and never calls fail.
 */
public class MimoSdk {
    private static boolean initialized;

    public static void init(Context context, InitCallback callback) {
        initialized = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
