/*
 * Logs splash show and click events, and when the splash closes, hands control back through
 * SplashHolder.invokeCallback so the activity's splash finishes.
 */
package app.ads.pangle;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final SplashHolder holder;

    public SplashInteractionListener(SplashHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Log.i("csjDEMO_splah", "onSplashAdShow");
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Log.i("csjDEMO_splah", "onSplashAdClick");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int type) {
        Log.i("csjDEMO_splah", "onSplashAdClose");
        // This listener is registered by SplashLoadListener.onSplashRenderSuccess, so this runs
        // only for a splash that rendered.
        SplashHolder.invokeCallback(holder);
    }
}
