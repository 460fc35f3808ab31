// Stand-in for the Tencent ad SDK's splash ad listener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError e);

    void onADPresent();

    void onADClicked();

    void onADTick(long ms);

    void onADExposure();

    void onADLoaded(long expireTime);
}
