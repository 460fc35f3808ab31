package app.ads.pangle;

import android.content.Context;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Holds one pending full-screen video. fullScreenAd is set on load and cleared on first show.
 */
public class FullScreenVideoHolder {

    public interface FullScreenCallback {
    }

    public Context context;
    public FullScreenCallback callback;
    public TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoHolder(Context context) {
        this.context = context;
    }

    /**
     * Inner class, so it clears the enclosing holder's fullScreenAd.
     */
    public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        @Override
        public void onAdShow() {
            // 广告展示回调
            // Cleared so the next load can store a new ad.
            fullScreenAd = null;
        }

        @Override
        public void onAdVideoBarClick() {
            // 广告点击回调
        }

        @Override
        public void onAdClose() {
            // 广告关闭回调
        }

        @Override
        public void onVideoComplete() {
            // 视频播放完成回调
        }

        @Override
        public void onSkippedVideo() {
            // 视频跳过回调
        }
    }

    /**
     * Returns the default display's width in px.
     */
    public final int getScreenWidth() {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}
