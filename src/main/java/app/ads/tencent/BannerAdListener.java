/*
 * Places a Tencent unified banner into a container and reacts to its events. When an ad arrives,
 * the holder's banner view replaces the container's contents at the container's width and a 6.4:1
 * height. On no ad or close, the container is emptied and the banner view destroyed. On no ad,
 * this happens only with a callback set, which also sends a broadcast with a NextAD extra.
 */
package app.ads.tencent;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ads.ActivityHolder;
import app.ads.AdSdkInitializer;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {
    public final BannerAdHolder holder;
    public final ViewGroup container;

    public BannerAdListener(BannerAdHolder holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onADReceive() {
        Log.i("TxDEMO", "onADReceive" + AdSdkInitializer.gdtAppId + "  " + AdSdkInitializer.gdtBannerId);
        // Clearing first keeps the banner as the only child. Example: a width of 1080 gives
        // round(1080 / 6.4) = round(168.75) = 169 px, and a width of 0 read before layout gives a
        // height of 0.
        container.removeAllViews();
        // 横幅按宽高比 6.4:1 显示
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(container.getWidth(), Math.round(container.getWidth() / 6.4f));
        container.addView(holder.bannerView, lp);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i("TxDEMO", "onNoAD" + adError.getErrorCode() + adError.getErrorMsg());
        // The spacer is 7 dp converted to px by BannerAdHolder.dpToPx.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(container.getWidth(), BannerAdHolder.dpToPx(holder.context, 7.0f));
        container.addView(new View(holder.context), lp);
        container.removeAllViews();
        if (holder.callback != null) {
            // The callback must be an ActivityHolder. The broadcast and the destroy run only when
            // a callback is set, so without one the banner view is kept.
            ActivityHolder activityHolder = (ActivityHolder) holder.callback;
            Intent intent = new Intent("android.action.BanerAD");
            intent.putExtra("NextAD", "xiaomi_AD");
            activityHolder.activity.sendBroadcast(intent);
            UnifiedBannerView bannerView = holder.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
            }
        }
    }

    @Override
    public void onADExposure() {
        Log.i("TxDEMO", "onADExposure");
    }

    @Override
    public void onADClicked() {
        Log.i("TxDEMO", "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.i("TxDEMO", "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i("TxDEMO", "onADClosed");
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(container.getWidth(), BannerAdHolder.dpToPx(holder.context, 7.0f));
        container.addView(new View(holder.context), lp);
        container.removeAllViews();
        UnifiedBannerView bannerView = holder.bannerView;
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
