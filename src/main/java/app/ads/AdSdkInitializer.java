/*
 * Holds the ad ids as mutable statics and starts two ad SDKs from them. Every reader sees whatever
 * was last assigned, so the fields must be filled before initTtSdk or initGdtSdk runs. Only the
 * two gdt ids start with fixed values.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.AdSdk;

/**
 * Ad ids and SDK start-up. MyApplication fills the fields before any screen opens.
 */
public class AdSdkInitializer {
    public static boolean useAltIds;
    public static String altAppId;
    public static String testSlotId;
    public static String testAppId;
    public static boolean mediationEnabled;
    public static String appKey;
    public static boolean gdtEnabled;
    public static String gdtAppId;
    public static String gdtBannerId = "YOUR_GDT_BANNER_ID";
    public static String gdtInterstitialId = "YOUR_GDT_INTERSTITIAL_ID";
    public static String splashSlotIdAlt;
    public static String bannerSlotIdAlt;
    public static String feedSlotIdAlt;
    public static boolean useSecondaryId;
    public static String primaryAppId;
    public static String splashSlotId;
    public static String bannerSlotId;
    public static String feedSlotId;
    public static String packagePrefix;

    /**
     * Uses primaryAppId when useSecondaryId is true and altAppId otherwise, so that flag must be
     * set before this call.
     */
    public static void initTtSdk(Context context) {
        TTAdSdk.init(context, useSecondaryId ? primaryAppId : altAppId);
    }

    /**
     * Starts the Tencent SDK with gdtAppId as it stands at call time.
     */
    public static void initGdtSdk(Context context) {
        AdSdk.init(context, gdtAppId);
    }
}
