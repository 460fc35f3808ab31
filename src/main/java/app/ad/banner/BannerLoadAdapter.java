/*
 * Handles the result of a banner ad load. On success it shows the loaded ad into the host
 * container, with a BannerInteractionAdapter attached for the display callbacks. On failure it
 * empties the container and, when a consumer is present, counts the failure, broadcasts which ad
 * source to try next, and destroys the banner.
 */
package app.ad.banner;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;

import app.ads.ActivityBinder;

public class BannerLoadAdapter implements BannerAd.BannerLoadListener {
    public final BannerHost host;

    public BannerLoadAdapter(BannerHost host) {
        this.host = host;
    }

    @Override
    public void onAdLoadFailed(int errCode, String errMsg) {
        Log.e("mimoDEMO", "onAdLoadFailed" + errCode + errMsg);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(host.container.getWidth(), BannerHost.dpToPx(host.activity,7));
        View placeholder = new View(host.activity);
        host.container.addView(placeholder, params);
        host.container.removeAllViews();
        // With no consumer set, a failed load only clears the container; the fail counter, the
        // broadcast and the destroy call are all skipped.
        if (host.consumer != null) {
            ((ActivityBinder) host.consumer).activity.bannerFailCount += 1;
            // Receivers of this action read the "NextAD" extra to learn which ad source should be
            // tried next.
            Intent intent = new Intent("android.action.BanerAD");
            intent.putExtra("NextAD", "GroMore");
            ((ActivityBinder) host.consumer).activity.sendBroadcast(intent);
            host.bannerAd.destroy();
        }


    }

    @Override
    public void onBannerAdLoadSuccess() {
        Log.e("mimoDEMO", "onBannerAdLoadSuccess");
        // The interaction adapter gets host.container as its own container, so all of its
        // callbacks size and clear this same view.
        host.bannerAd.showAd(host.activity, host.container, new BannerInteractionAdapter(host, host.container));
    }
}
