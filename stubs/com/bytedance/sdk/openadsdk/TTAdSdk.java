// Stand-in for the Pangle ad SDK's init entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean initialized;

    public static void init(Context context, String appId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
