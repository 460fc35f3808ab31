package app.ads.pangle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.AdSdkInitializer;
import app.ads.ActivityContextHolder;
import app.ads.tencent.InterstitialAdHolder;
import app.ads.tencent.InterstitialAdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telrevan.www.mycommon.CommonActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Handles the full-screen video load. On failure it may fall back to a UnifiedInterstitialAD.
 */
public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenVideoHolder holder;

    public FullScreenVideoLoadListener(FullScreenVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        Log.i("csjDEMO_InterstitialAd", "onError" + code + message);
        if (holder.callback != null) {
            CommonActivity.FullScreenAdCallback callback = (CommonActivity.FullScreenAdCallback) holder.callback;

            // InterstitialAdListener.onNoAD does not go back to the video once it has failed, so the
            // two sources do not keep retrying each other.
            callback.activity.videoFailed = true;

            // The fallback runs only if the interstitial has not already failed.
            if (!callback.activity.interstitialFailed) {
                Context adContext = callback.context;
                if (AdSdkInitializer.gdtEnabled) {
                    // The holder is created once per activity and reused on later failures.
                    if (callback.activity.interstitialHolder == null) {
                        callback.activity.interstitialHolder = new InterstitialAdHolder(adContext);
                    }
                    InterstitialAdHolder interstitialHolder = callback.activity.interstitialHolder;
                    // Each failure creates a new interstitial that replaces the earlier one. The
                    // holder's context must be an Activity.
                    interstitialHolder.interstitialAd = new UnifiedInterstitialAD((Activity) interstitialHolder.context,
                            AdSdkInitializer.gdtInterstitialId, new InterstitialAdListener(interstitialHolder));
                    interstitialHolder.interstitialAd.loadAD();
                    // onNoAD reads this callback to mark the failure and to check the video.
                    callback.activity.interstitialHolder.callback = new ActivityContextHolder(callback.activity, adContext);
                }
            }
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Whichever of load or cached arrives first is kept. Later ads are ignored until onAdShow
        // clears fullScreenAd. The kept ad is shown once it is cached.
        if (holder.fullScreenAd == null) {
            holder.fullScreenAd = ad;
            holder.fullScreenAd.setFullScreenVideoAdInteractionListener(holder.new FullScreenInteractionListener());
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (holder.fullScreenAd == null) {
            holder.fullScreenAd = ad;
            holder.fullScreenAd.setFullScreenVideoAdInteractionListener(holder.new FullScreenInteractionListener());
        }
        // The holder's context must be an Activity.
        holder.fullScreenAd.showFullScreenVideoAd((Activity) holder.context);
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
