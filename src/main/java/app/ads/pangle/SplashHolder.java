/*
 * State for one splash load shared by the splash listeners; invokeCallback ends the splash by
 * calling the activity's splashCallback.
 */
package app.ads.pangle;

import android.content.Context;

import app.ads.SplashActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashHolder {

    public interface SplashCallback {
    }

    public static String adSlotId;
    public Context context;
    public CSJSplashAd splashAd;
    public SplashCallback callback;

    public SplashHolder(Context context) {
        this.context = context;
    }

    /**
     * Does nothing unless the holder has a callback, which must be a
     * SplashActivity.SplashActivityCallback, and that activity's splashCallback is set.
     */
    public static void invokeCallback(SplashHolder holder) {
        if (holder.callback != null) {
            SplashActivity.SplashActivityCallback callback = (SplashActivity.SplashActivityCallback) holder.callback;
            if (callback.activity.splashCallback != null) {
                callback.activity.splashCallback.onSplashFinish();
            }
        }
    }
}
