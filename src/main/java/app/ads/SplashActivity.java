/*
 * Base welcome screen. It opens its "save" preferences on creation, loads a Pangle splash into a
 * given container, and stores which splash source was chosen. loadSplashAd reuses one SplashHolder
 * per activity, sets the shared slot id and a fresh callback, then hands the holder and container
 * to SplashLoadListener. saveSplashWhich needs onCreate to have run first, because preferences is
 * set there.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.ads.pangle.SplashHolder;
import app.ads.pangle.SplashLoadListener;
import app.ads.tencent.SplashAdHolder;
import lib.display.DisplayMetricsHelper;

/**
 * Base of the welcome screen: holds the splash state and the stored splash source.
 */
public class SplashActivity extends AppCompatActivity {
    public SplashCallback splashCallback;
    public SharedPreferences preferences;
    public int splashWhich;
    public SplashAdHolder splashAdHolder;
    public SplashHolder splashHolder;

    /**
     * Bridges SplashCloseHandler to onFinished, so a listener that calls onSplashFinish reaches
     * the subclass's finish logic.
     */
    public interface SplashCallback extends SplashCloseHandler {
        void onFinished();

        @Override
        default void onSplashFinish() {
            onFinished();
        }
    }

    public static class SplashActivityCallback implements SplashHolder.SplashCallback {
        public final SplashActivity activity;

        public SplashActivityCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("save", MODE_PRIVATE);
    }

    // 聚合开屏
    public void loadSplashAd(ViewGroup container) {
        if (splashHolder == null) {
            splashHolder = new SplashHolder(this);
        }
        // adSlotId is static, so this overwrites the slot for every SplashHolder, and it is set
        // before the AdSlot reads it back.
        SplashHolder.adSlotId = AdSdkInitializer.splashSlotId;
        splashHolder.callback = new SplashActivityCallback(this);
        // Asks for an image the size of the whole display, in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SplashHolder.adSlotId)
                .setImageAcceptedSize(DisplayMetricsHelper.getDisplayMetrics(this).widthPixels, DisplayMetricsHelper.getDisplayMetrics(this).heightPixels)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new SplashLoadListener(splashHolder, container), 3500);
    }

    public void saveSplashWhich(int which) {
        splashWhich = which;
        // commit writes synchronously, so the stored "splash_Which" matches the field by the time
        // the method returns.
        preferences.edit().putInt("splash_Which", which).commit();
    }
}
