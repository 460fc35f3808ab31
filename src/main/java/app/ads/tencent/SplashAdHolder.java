/*
 * State for one Tencent splash load: context, the splash ad, and an optional callback used to
 * finish the splash activity.
 */
package app.ads.tencent;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;

public class SplashAdHolder {

    public interface SplashAdCallback {
    }

    public Context context;
    public SplashAD splashAd;
    public SplashAdCallback callback;

    public SplashAdHolder(Context context) {
        this.context = context;
    }
}
