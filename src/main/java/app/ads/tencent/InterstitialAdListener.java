/*
 * Shows the Tencent interstitial as soon as it is received and logs its other events. On no ad,
 * with a callback set, it marks the interstitial as failed on the activity, may fall back to the
 * full-screen video, and destroys the ad. Together with FullScreenVideoLoadListener.onError, the
 * two failure flags keep the video and the interstitial from retrying each other endlessly.
 */
package app.ads.tencent;

import android.util.Log;

import app.ads.ActivityContextHolder;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class InterstitialAdListener implements UnifiedInterstitialADListener {
    public final InterstitialAdHolder holder;

    public InterstitialAdListener(InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onADReceive() {
        Log.v("TxDEMO_InterstitialAd", "onADReceive");
        // Show runs inside the receive callback, so the ad appears right after loading with no
        // separate trigger.
        holder.interstitialAd.show();
    }

    @Override
    public void onVideoCached() {
        Log.v("TxDEMO_InterstitialAd", "onVideoCached");
    }

    @Override
    public void onNoAD(AdError error) {
        Log.v("TxDEMO_InterstitialAd", "onError" + error.getErrorCode() + error.getErrorMsg());
        if (holder.callback != null) {
            // The callback must be an ActivityContextHolder; FullScreenVideoLoadListener.onError
            // sets one after starting the load.
            ActivityContextHolder callback = (ActivityContextHolder) holder.callback;
            // FullScreenVideoLoadListener.onError then starts no other interstitial.
            callback.activity.interstitialFailed = true;
            // Falls back to video only if the video path has not already failed.
            if (!callback.activity.videoFailed) {
                callback.activity.loadFullScreenVideo(callback.context);
            }
            // Destroy runs only when a callback is set.
            if (holder.interstitialAd != null) {
                holder.interstitialAd.destroy();
            }
        }
    }

    @Override
    public void onADOpened() {
        Log.v("TxDEMO_InterstitialAd", "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.v("TxDEMO_InterstitialAd", "onADExposure");
    }

    @Override
    public void onADClicked() {
        Log.v("TxDEMO_InterstitialAd", "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.v("TxDEMO_InterstitialAd", "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.v("TxDEMO_InterstitialAd", "onADClosed");
    }

    @Override
    public void onRenderSuccess() {
        Log.v("TxDEMO_InterstitialAd", "onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        Log.v("TxDEMO_InterstitialAd", "onRenderFail");
    }
}
