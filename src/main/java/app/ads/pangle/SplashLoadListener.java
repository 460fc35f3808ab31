/*
 * Drives a splash load. On load success it stores the ad and shows it in the given container, and
 * on render success it attaches SplashInteractionListener for the close event. On load or render
 * failure it finishes the splash through the holder's callback, and a load failure also records 2
 * with saveSplashWhich.
 */
package app.ads.pangle;

import android.util.Log;
import android.view.ViewGroup;

import app.ads.SplashActivity;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashHolder splashHolder;
    public final ViewGroup container;

    public SplashLoadListener(SplashHolder splashHolder, ViewGroup container) {
        this.splashHolder = splashHolder;
        this.container = container;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd splashAd) {
        splashHolder.splashAd = splashAd;
        splashAd.showSplashView(container);
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Log.i("csjDEMO_splah", "onSplashLoadFail" + error.getMsg());
        SplashHolder.invokeCallback(splashHolder);
        if (splashHolder.callback != null) {
            SplashActivity.SplashActivityCallback callback = (SplashActivity.SplashActivityCallback) splashHolder.callback;
            // The callback must be a SplashActivity.SplashActivityCallback, and this block runs
            // only when one is set.
            callback.activity.saveSplashWhich(2);
            if (callback.activity.splashCallback != null) {
                callback.activity.splashCallback.onSplashFinish();
            }
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        // The close listener is set only after rendering, so a splash that fails to render gets no
        // close events from it.
        splashAd.setSplashAdListener(new SplashInteractionListener(splashHolder));
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
        Log.i("csjDEMO_splah", "onSplashRenderFail" + error.getMsg());
        SplashHolder.invokeCallback(splashHolder);
    }
}
