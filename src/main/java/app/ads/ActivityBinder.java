package app.ads;

import com.telrevan.www.mycommon.CommonActivity;

import app.ad.banner.BannerHost;

/**
 * Mimo banner consumer: keeps the screen that shows the banner.
 */
public class ActivityBinder implements BannerHost.BannerConsumer {
    public final CommonActivity activity;

    public ActivityBinder(CommonActivity activity) {
        this.activity = activity;
    }
}
