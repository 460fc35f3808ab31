/*
 * Base activity that gives a screen its ads. onCreate registers a receiver for the banner
 * broadcast and posts an ActivityRunnable carrying an AdController. Once run, the controller loads
 * a Pangle express banner into getBannerContainer() and a full-screen video when shouldShowAd() is
 * true. The receiver later loads a Tencent or Mimo banner into that same container, depending on
 * the broadcast. The base hooks return null and false, so a screen that overrides neither loads
 * nothing.
 */
package com.telrevan.www.mycommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import app.ad.banner.BannerHost;
import app.ad.banner.BannerLoadAdapter;
import app.ads.ActivityBinder;
import app.ads.ActivityHolder;
import app.ads.ActivityRunnable;
import app.ads.AdController;
import app.ads.AdSdkInitializer;
import app.ads.pangle.ExpressAdHolder;
import app.ads.pangle.ExpressAdLoadListener;
import app.ads.pangle.FullScreenVideoHolder;
import app.ads.pangle.FullScreenVideoLoadListener;
import app.ads.tencent.BannerAdHolder;
import app.ads.tencent.BannerAdListener;
import app.ads.tencent.InterstitialAdHolder;

/**
 * Ad glue of a screen: a banner in getBannerContainer(), passed from source to source by the
 * "android.action.BanerAD" broadcast, and a full-screen ad when shouldShowAd().
 */
public class CommonActivity extends AppCompatActivity {
    public int bannerFailCount = 0;
    public boolean videoFailed = false;
    public boolean interstitialFailed = false;
    public InterstitialAdHolder interstitialHolder;

    public static class BannerAdCallback implements ExpressAdHolder.ExpressAdCallback {
        public final CommonActivity activity;

        public BannerAdCallback(CommonActivity activity) {
            this.activity = activity;
        }
    }

    public static class FullScreenAdCallback implements FullScreenVideoHolder.FullScreenCallback {
        public final CommonActivity activity;
        public final Context context;

        public FullScreenAdCallback(CommonActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }
    }

    /**
     * The "NextAD" extra picks the source; any other value, or a missing extra, loads nothing. It
     * returns early when the screen has no container.
     */
    public BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ViewGroup container = getBannerContainer();
            if (container == null) {
                return;
            }
            String next = intent.getStringExtra("NextAD");
            // Calling equals on the literal makes a missing extra (null) a plain non-match rather
            // than an exception.
            if ("Tencen_AD".equals(next)) {
                loadTencentBanner(container);
            } else if ("xiaomi_AD".equals(next)) {
                loadMimoBanner(container);
            }
        }
    };

    /**
     * Hook for subclasses: returning null skips every banner load, both at start-up and on
     * broadcasts.
     */
    public ViewGroup getBannerContainer() {
        return null;
    }

    /**
     * Returns a boxed Boolean that callers unbox in an if, so an override must not return null.
     */
    public Boolean shouldShowAd() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two must stay paired;
        // unregistering a receiver that was never registered throws.
        registerReceiver(bannerReceiver, new IntentFilter("android.action.BanerAD"));
        // 布局设置完成后再加载广告
        new Handler().post(new ActivityRunnable(new AdController(), this));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(bannerReceiver);
        super.onDestroy();
    }

    // 穿山甲横幅
    public void loadExpressBanner(ViewGroup container) {
        // Each call makes a new holder. The slot id is a static shared by every ExpressAdHolder,
        // so it is set before the AdSlot reads it back.
        ExpressAdHolder holder = new ExpressAdHolder(this);
        ExpressAdHolder.adSlotId = AdSdkInitializer.bannerSlotId;
        holder.container = container;
        holder.callback = new BannerAdCallback(this);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ExpressAdHolder.adSlotId).setImageAcceptedSize(640, 100).build();
        TTAdSdk.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new ExpressAdLoadListener(holder));
    }

    // 广点通横幅
    public void loadTencentBanner(ViewGroup container) {
        // Each call makes a fresh holder and banner view; the container goes to BannerAdListener,
        // not to the holder.
        BannerAdHolder holder = new BannerAdHolder(this);
        holder.callback = new ActivityHolder(this);
        holder.bannerView = new UnifiedBannerView(this, AdSdkInitializer.gdtBannerId, new BannerAdListener(holder, container));
        holder.bannerView.loadAD();
    }

    // 小米横幅
    public void loadMimoBanner(ViewGroup container) {
        // The screen and container travel together in BannerHost; the load uses bannerSlotIdAlt
        // and reports to BannerLoadAdapter.
        BannerHost host = new BannerHost(this, container);
        host.consumer = new ActivityBinder(this);
        host.bannerAd = new BannerAd();
        host.bannerAd.loadAd(AdSdkInitializer.bannerSlotIdAlt, new BannerLoadAdapter(host));
    }

    // 穿山甲全屏视频，失败时由监听转到广点通插屏
    public void loadFullScreenVideo(Context context) {
        // Works with the passed context rather than this activity, and the callback keeps both.
        // The slot id comes from feedSlotIdAlt.
        FullScreenVideoHolder holder = new FullScreenVideoHolder(context);
        holder.callback = new FullScreenAdCallback(this, context);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSdkInitializer.feedSlotIdAlt).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(holder));
    }
}
