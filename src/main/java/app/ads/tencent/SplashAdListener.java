/*
 * Shows a Tencent splash full-screen in the container once it has loaded, and returns control to
 * the splash activity when it ends. Dismissal and no ad both call the activity's
 * splashCallback.onSplashFinish when a callback is set, and the no-ad path also records 3 with
 * saveSplashWhich. Other events are only logged.
 */
package app.ads.tencent;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.ActivityCallbackHolder;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdListener implements SplashADListener {
    public final SplashAdHolder holder;
    public final ViewGroup container;

    public SplashAdListener(SplashAdHolder holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onADDismissed() {
        Log.v("TxDEMO_splah", "onADDismissed");
        if (holder.callback != null) {
            // The callback must be an ActivityCallbackHolder; nothing happens without one or
            // without a splashCallback.
            ActivityCallbackHolder callback = (ActivityCallbackHolder) holder.callback;
            if (callback.activity.splashCallback != null) {
                callback.activity.splashCallback.onSplashFinish();
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.v("TxDEMO_splah", "adError:" + adError.getErrorCode() + adError.getErrorMsg());
        // 处理错误回调
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (holder.callback != null) {
                    if (((ActivityCallbackHolder) holder.callback).activity.splashCallback != null) {
                        ((ActivityCallbackHolder) holder.callback).activity.splashCallback.onSplashFinish();
                    }
                }
                if (holder.callback != null) {
                    ActivityCallbackHolder callback = (ActivityCallbackHolder) holder.callback;
                    callback.activity.saveSplashWhich(3);
                    if (callback.activity.splashCallback != null) {
                        callback.activity.splashCallback.onSplashFinish();
                    }
                }
            }
        });
    }

    @Override
    public void onADPresent() {
        Log.v("TxDEMO_splah", "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.v("TxDEMO_splah", "onADClicked");
    }

    @Override
    public void onADTick(long l) {
        Log.v("TxDEMO_splah", "onADTick");
    }

    @Override
    public void onADExposure() {
        Log.v("TxDEMO_splah", "onADExposure");
    }

    @Override
    public void onADLoaded(long expireTime) {
        // showFullScreenAd reads holder.splashAd, so the caller must store the SplashAD in the
        // holder before this fires; the eCPM level is logged only after showing.
        holder.splashAd.showFullScreenAd(container);
        Log.v("TxDEMO_splah", "onADLoaded" + holder.splashAd.getECPMLevel());
    }
}
