/*
 * Tests the app's ad behavior under Robolectric: banner fallback across ad sources, full-screen
 * video falling back to an interstitial, the pro-day rule that switches ads off, and SDK start
 * only after consent. setUp installs the host package data and media through AppHost, then resets
 * each ad and analytics SDK's static initialized flag by reflection so every test begins from the
 * same state. Time passes only through AppHost.idle, so each test drives the main looper by hand
 * before it asserts.
 */
package com.telrevan.www.phoneantitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.qq.e.comm.AdSdk;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ads.pangle.FullScreenVideoHolder;
import app.ads.pangle.FullScreenVideoLoadListener;
import b.f.a.b.util.ProDateChecker;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
        // A new process starts with no SDK started.
        for (Class<?> sdk : new Class<?>[]{TTAdSdk.class, AdSdk.class, MimoSdk.class, UMConfigure.class}) {
            // getDeclaredField throws if a class has no field named initialized, which fails setUp
            // rather than silently leaving that SDK started.
            java.lang.reflect.Field field = sdk.getDeclaredField("initialized");
            field.setAccessible(true);
            // The null target works only because the field is static; on an instance field
            // setBoolean would throw.
            field.setBoolean(null, false);
        }
    }

    /**
     * Stores today's date shifted by offsetDays as yyyy-MM-dd under goPro_lastTime, e.g. offset 1
     * stores tomorrow; commit writes at once, so the checker sees the value on its next read.
     */
    private static void storeProDay(long offsetDays) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offsetDays * 86400000L));
        MyApplication.instance.preferences.edit().putString("goPro_lastTime", day).commit();
    }

    @Test
    public void bannerPassesFromSourceToSourceAndEnds() {
        // setup runs create, start and resume, which starts the first banner request.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        // One second lets the chain of banner requests and their failure callbacks run on the main
        // looper.
        AppHost.idle(1000);
        // Pangle express, then Tencent, then Mimo failed: only the last counts a failure.
        assertEquals(1, activity.bannerFailCount);
        assertEquals(0, activity.bannerView.getChildCount());
        // Five more seconds must bring no retry: the count stays at one and nothing is left queued
        // on the looper.
        AppHost.idle(5000);
        assertEquals(1, activity.bannerFailCount);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // Destroying the screen must unregister its banner receiver from the application.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver == activity.bannerReceiver));
    }

    @Test
    public void fullScreenVideoFallsBackToInterstitialOnce() {
        SoundsetActivity activity = Robolectric.buildActivity(SoundsetActivity.class).setup().get();
        AppHost.idle(1000);
        // The flags are cleared after the load started by setup, so only the explicit load below
        // is measured.
        activity.videoFailed = false;
        activity.interstitialFailed = false;
        activity.loadFullScreenVideo(activity);
        AppHost.idle(1000);
        assertTrue(activity.videoFailed);
        assertTrue(activity.interstitialFailed);
        // The failed interstitial attempt still leaves its ad object on the holder.
        assertNotNull(activity.interstitialHolder.interstitialAd);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void loadedFullScreenVideoShowsOnce() {
        SoundsetActivity activity = Robolectric.buildActivity(SoundsetActivity.class).setup().get();
        List<Activity> shownIn = new ArrayList<>();
        // A fake ad records each activity it is shown in and reports the show to the interaction
        // listener set on it.
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
            FullScreenVideoAdInteractionListener listener;

            @Override
            public void showFullScreenVideoAd(Activity in) {
                shownIn.add(in);
                listener.onAdShow();
            }

            @Override
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
                listener = l;
            }
        };
        FullScreenVideoLoadListener loadListener = new FullScreenVideoLoadListener(new FullScreenVideoHolder(activity));
        // The load callback and both cached callbacks all arrive; the ad must be shown once, in
        // the holder's activity, not once per callback.
        loadListener.onFullScreenVideoAdLoad(ad);
        loadListener.onFullScreenVideoCached();
        loadListener.onFullScreenVideoCached(ad);
        assertEquals(1, shownIn.size());
        assertTrue(shownIn.get(0) == activity);
    }

    @Test
    public void proDateRule() {
        ProDateChecker checker = new ProDateChecker();
        // Nothing is stored yet, so the date is not valid; today and tomorrow then count as valid,
        // yesterday does not, and a value that is not a date is rejected instead of throwing.
        assertFalse(checker.isProDateValid());
        storeProDay(0);
        assertTrue(checker.isProDateValid());
        storeProDay(1);
        assertTrue(checker.isProDateValid());
        storeProDay(-1);
        assertFalse(checker.isProDateValid());
        MyApplication.instance.preferences.edit().putString("goPro_lastTime", "soon").commit();
        assertFalse(checker.isProDateValid());
    }

    @Test
    public void proScreensRequestNoAdAndLaunchSkipsSplash() {
        // With a valid pro day, neither screen gets a banner container or asks for a video or
        // interstitial, and a consented launch goes straight to MainActivity without recording
        // which splash to try next.
        storeProDay(0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SoundsetActivity sounds = Robolectric.buildActivity(SoundsetActivity.class).setup().get();
        AppHost.idle(1000);
        assertNull(settings.getBannerContainer());
        assertNull(sounds.getBannerContainer());
        assertFalse(sounds.shouldShowAd());
        assertEquals(0, settings.bannerFailCount);
        assertFalse(sounds.videoFailed || sounds.interstitialFailed);

        MyApplication.instance.preferences.edit().putBoolean("isHaveYinsi", true).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppHost.idle(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyApplication.instance.preferences.contains("splash_Which"));
    }

    @Test
    public void sdksStartOnlyWithConsent() {
        // Robolectric has already run onCreate without consent, so no SDK may be started; running
        // onCreate again after storing consent must start all four.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(TTAdSdk.isInitialized() || AdSdk.isInitialized() || MimoSdk.isInitialized() || UMConfigure.isInitialized());
        app.preferences.edit().putBoolean("isHaveYinsi", true).commit();
        app.onCreate();
        assertTrue(TTAdSdk.isInitialized());
        assertTrue(AdSdk.isInitialized());
        assertTrue(MimoSdk.isInitialized());
        assertTrue(UMConfigure.isInitialized());
    }
}
