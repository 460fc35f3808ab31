// Stand-in for the Xiaomi Mimo ad SDK's banner ad: it has no ad to give.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * loadAd only posts a no-ad failure and showAd is empty, unlike the Mimo SDK.
 */
public class BannerAd {
    public BannerAd() {
    }

    public void loadAd(String tagId, BannerLoadListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(20001, "no ad"));
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener l) {
    }

    public void destroy() {
    }

    public interface BannerLoadListener {
        void onAdLoadFailed(int errCode, String errMsg);

        void onBannerAdLoadSuccess();
    }

    public interface BannerInteractionListener {
        void onAdDismiss();

        void onRenderFail(int errCode, String errMsg);

        void onAdClick();

        void onAdShow();

        void onRenderSuccess();
    }
}
