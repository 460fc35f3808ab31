// Stand-in for the Tencent ad SDK's init entry point.
package com.qq.e.comm;

import android.content.Context;

public class AdSdk {
    private static boolean initialized;

    public static void init(Context context, String appId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
