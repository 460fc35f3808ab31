package app.ads;

import com.telrevan.www.mycommon.CommonActivity;

import app.ads.tencent.BannerAdHolder;

/**
 * Tencent banner callback: keeps the screen that shows the banner.
 */
public class ActivityHolder implements BannerAdHolder.BannerCallback {
    public final CommonActivity activity;

    public ActivityHolder(CommonActivity activity) {
        this.activity = activity;
    }
}
