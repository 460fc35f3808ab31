package app.ads;

import android.content.Context;

import com.telrevan.www.mycommon.CommonActivity;

import app.ads.tencent.InterstitialAdHolder;

/**
 * Interstitial callback: keeps the screen and the context its full-screen ads load with.
 */
public class ActivityContextHolder implements InterstitialAdHolder.InterstitialCallback {
    public final CommonActivity activity;
    public final Context context;

    public ActivityContextHolder(CommonActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
