/*
 * State for one Tencent interstitial load: context (cast to Activity when the ad is built), the
 * ad, and an optional callback read on failure.
 */
package app.ads.tencent;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdHolder {

    public interface InterstitialCallback {
    }

    public Context context;
    public UnifiedInterstitialAD interstitialAd;
    public InterstitialCallback callback;

    public InterstitialAdHolder(Context context) {
        this.context = context;
    }
}
