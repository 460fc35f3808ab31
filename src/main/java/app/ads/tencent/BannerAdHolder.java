package app.ads.tencent;

import android.content.Context;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * State for one unified banner load: the banner view and the callback.
 */
public class BannerAdHolder {

    public interface BannerCallback {
    }

    public Context context;
    public UnifiedBannerView bannerView;
    public BannerCallback callback;

    public BannerAdHolder(Context context) {
        this.context = context;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
