// Stand-in for the Tencent ad SDK's splash ad: it has no ad to give.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(20001, "no ad")));
    }

    public void showFullScreenAd(ViewGroup container) {
    }

    public String getECPMLevel() {
        return "";
    }
}
