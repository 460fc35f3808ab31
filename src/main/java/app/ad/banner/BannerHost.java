package app.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;

/**
 * State for one Mimo banner: the screen, its container, the consumer and the ad.
 */
public class BannerHost {

    public interface BannerConsumer {
    }

    public final Activity activity;
    public final ViewGroup container;
    public BannerConsumer consumer;
    public BannerAd bannerAd;

    public BannerHost(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
