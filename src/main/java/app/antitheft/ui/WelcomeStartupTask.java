/*
 * Decides what the welcome screen does at startup. It first calls finish on the activity if the
 * package name or the first MD5 signature hash does not match the expected values, and then checks
 * whether any network is connected. If a network is connected and ProDateChecker reports the pro
 * date as not valid, it picks a splash-ad source from the saved "splash_Which" value and loads
 * that ad; if the source can't be used, it saves the next source and moves on to the main screen.
 * In every other case it opens MainActivity directly.
 */
package app.antitheft.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telrevan.www.phoneantitheft.MainActivity;
import com.telrevan.www.phoneantitheft.WelcomeActivity;
import com.qq.e.ads.splash.SplashAD;
import com.suyanapps.phoneantitheft.R;

import java.util.List;

import app.ads.ActivityCallbackHolder;
import app.ads.AdSdkInitializer;
import app.ads.SplashActivity;
import app.ads.SplashFallback;
import app.ads.tencent.SplashAdHolder;
import app.ads.tencent.SplashAdListener;
import app.ads.pangle.SplashHolder;
import app.ads.pangle.SplashLoadListener;
import b.f.a.b.util.ProDateChecker;
import lib.display.DisplayMetricsHelper;
import lib.screen.ScreenHelper;

public class WelcomeStartupTask implements Runnable   {
    public final WelcomeActivity activity ;

    public WelcomeStartupTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 验证包名是否一致
        ResetPackageNameElseFix(activity);

        // 验证签名是否一致
        validateSignature(activity);

        // 检查是否已联网
        boolean isConnected_wel = false;
        // Scans every reported network and stops at the first one that is in the CONNECTED state.
        // A null manager, a null array or an empty array leaves the flag false.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            @SuppressLint("MissingPermission") NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected_wel = true;
                        break;
                    }
                }
            }
        }

        // With no network connection, or with a valid pro date, the splash flow is skipped
        // completely and MainActivity is opened immediately.
        if (isConnected_wel && !new ProDateChecker().isProDateValid()) {
            final RelativeLayout parent = activity.findViewById(R.id.splash_splashActivity);
            // 开屏结束后进入主界面
            activity.splashCallback = new LaunchMainCallback();

            activity.preferences = activity.getSharedPreferences("save", Context.MODE_PRIVATE);
            // When nothing has been saved yet, the default of 3 is used, so a first launch starts
            // with the source in case 3.
            activity.splashWhich = activity.preferences.getInt("splash_Which", 3);
            // 每个分支未能展示时依次顺延到下一个开屏来源
            switch (activity.splashWhich) {
                case 1:
                    // Source 1 shows an ad only when useSecondaryId is set; in that case the
                    // activity's own loadSplashAd handles the rest.
                    if (AdSdkInitializer.useSecondaryId) {
                        activity.loadSplashAd(parent);
                        return;
                    }
                    // Source 1 without useSecondaryId stores 2 as the next choice and ends on the
                    // main screen.
                    activity.saveSplashWhich(2);
                    if (activity.splashCallback != null) activity.splashCallback.onFinished();
                    return;
                case 2:
                    // 广点通开屏
                    if (AdSdkInitializer.gdtEnabled) {
                            // The holder is created lazily and reused on later runs. A new
                            // SplashAD replaces any earlier one on every fetch.
                            if (activity.splashAdHolder == null)  activity.splashAdHolder = new SplashAdHolder(activity);

                            SplashAdHolder adHolder = activity.splashAdHolder;
                            (adHolder.splashAd = new SplashAD(adHolder.context, AdSdkInitializer.splashSlotIdAlt, new SplashAdListener(adHolder, parent)))
                                    .fetchFullScreenAdOnly();
                            // The finish callback is attached after the fetch has been requested,
                            // the same order that case 3 uses.
                            activity.splashAdHolder.callback = new ActivityCallbackHolder(activity);
                            return;
                    }
                    // When gdtEnabled is off, 3 is saved as the next choice and the main screen
                    // opens at once.
                    activity.saveSplashWhich(3);
                    if (activity.splashCallback != null) activity.splashCallback.onFinished();
                    return;
                case 3:
                    // 穿山甲开屏
                    if (AdSdkInitializer.useAltIds) {
                        if (activity.splashHolder == null) {
                            activity.splashHolder = new SplashHolder(activity);
                        }
                        SplashHolder holder = activity.splashHolder;
                        // The slot code is testAppId, kept in the static adSlotId before the slot
                        // is built.
                        SplashHolder.adSlotId = AdSdkInitializer.testAppId;
                        // The requested image size is the screen width by the screen height plus
                        // the system bar height. For example, a 1080 by 2160 display with a bar of
                        // 80 gives 1080 by 2240.
                        AdSlot adSlot = new AdSlot.Builder()
                                .setCodeId(SplashHolder.adSlotId)
                                .setImageAcceptedSize(DisplayMetricsHelper.getDisplayMetrics(holder.context).widthPixels, (int) ((float) DisplayMetricsHelper.getDisplayMetrics(holder.context).heightPixels + ScreenHelper.getSystemBarHeight(holder.context)))
                                .build();
                        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(holder.context);
                        SplashLoadListener loadListener = new SplashLoadListener(holder, parent);
                        // 3500 is the load timeout in milliseconds that is passed to the SDK.
                        ttAdNative.loadSplashAd(adSlot, loadListener, 3500);

                        // callback is attached only after the load has been requested.
                        activity.splashHolder.callback = new SplashFallback(activity);
                        return;
                    }
                    // When alternate IDs are off, this branch falls back to the same secondary-ID
                    // path that case 1 uses.
                    if (AdSdkInitializer.useSecondaryId) {
                        activity.loadSplashAd(parent);
                        return;
                    }
                    // No return follows, so control falls into default. There, useSecondaryId was
                    // already found false, so nothing more happens.
                    activity.saveSplashWhich(2);
                    if (activity.splashCallback != null) activity.splashCallback.onFinished();
                // Any saved value other than 1, 2 or 3 loads a splash ad only when useSecondaryId
                // is set; otherwise no ad loads and the callback never fires.
                default:
                    if (AdSdkInitializer.useSecondaryId) {
                        activity.loadSplashAd(parent);
                    }
            }


        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }


    }

    /**
     * Computes MD5, SHA1 and SHA256 hashes of the package signatures and logs the first MD5 and
     * SHA1 values. It calls finish on the activity unless the first MD5 hash equals the expected
     * constant. Each list must hold at least one entry, because get(0) is called on it.
     */
    private void validateSignature(WelcomeActivity activity) {
        ProDateChecker proDateChecker = new ProDateChecker();
        ProDateChecker.SignatureHasher signatureHasher = proDateChecker.new SignatureHasher();
        List<String> signatureHashes_MD5 = signatureHasher.getSignatureHashes(activity, activity.getPackageName(), "MD5");
        List<String> signatureHashes_SHA1 = signatureHasher.getSignatureHashes(activity, activity.getPackageName(), "SHA1");
        List<String> signatureHashes_SHA256 = signatureHasher.getSignatureHashes(activity, activity.getPackageName(), "SHA256");
        Log.v("打印0" + 0 + ":md5", signatureHashes_MD5.get(0));
        Log.v("打印0" + 0 + ":sha1", signatureHashes_SHA1.get(0));

        if (signatureHashes_MD5.get(0).equals("63ed30108c143f98379c82b6ed2a8db3")) {
            Log.v("打印00", "yiyang");
        }else{
            // 不一致则执行退出操作
            Log.v("打印00", "buyiyamg");
            activity.finish();
        }
    }

    /**
     * Calls finish on the activity when the package name is not exactly equal to
     * AdSdkInitializer.packagePrefix; the check is an equality test, not a prefix test.
     */
    private void ResetPackageNameElseFix(WelcomeActivity activity) {
        if (!activity.getPackageName().equals(AdSdkInitializer.packagePrefix)) {
            activity.finish();
        }
    }

    /**
     * Splash callback that opens MainActivity and finishes the welcome screen. The opened flag
     * makes every call after the first do nothing.
     */
    class LaunchMainCallback implements SplashActivity.SplashCallback {
        // 失败路径会多次结束开屏，主界面只打开一次
        boolean opened;

        @Override
        public void onFinished() {
            if (opened) return;
            opened = true;
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
