package app.ads;

import app.ads.tencent.SplashAdHolder;

/**
 * Tencent splash callback: keeps the splash activity.
 */
public class ActivityCallbackHolder implements SplashAdHolder.SplashAdCallback {
    public final SplashActivity activity;

    public ActivityCallbackHolder(SplashActivity activity) {
        this.activity = activity;
    }
}
