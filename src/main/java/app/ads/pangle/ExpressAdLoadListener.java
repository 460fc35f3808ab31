/*
 * Handles the express banner load result. On success it keeps the first ad, attaches the
 * interaction and dislike listeners, then calls render, whose result ExpressInteractionListener
 * places into the container. On failure it empties the container and, when a callback is set,
 * sends a broadcast with a NextAD extra for receivers of that action.
 */
package app.ads.pangle;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telrevan.www.mycommon.CommonActivity;

import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdHolder holder;

    public ExpressAdLoadListener(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        Log.i("csjDEMO", "onError" + code + message);
        // The spacer height is 7 dp rounded to px: at density 2.75, 7 * 2.75 + 0.5 = 19.75, which
        // the cast turns into 19 px.
        holder.container.addView(new View(holder.context),
                new ViewGroup.LayoutParams(holder.container.getWidth(), (int) (7 * holder.context.getResources().getDisplayMetrics().density + 0.5f)));
        holder.container.removeAllViews();
        if (holder.callback != null) {
            // The callback must be a CommonActivity.BannerAdCallback, whose activity sends the
            // broadcast.
            Intent intent = new Intent("android.action.BanerAD");
            intent.putExtra("NextAD", "Tencen_AD");
            ((CommonActivity.BannerAdCallback) holder.callback).activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Log.i("csjDEMO", "onNativeExpressAdLoad");

        holder.expressAd = ads.get(0);
        holder.expressAd.setSlideIntervalTime(30 * 1000);
        Log.i("csjDEMO", "1");

        holder.expressAd.setExpressInteractionListener(new ExpressInteractionListener(holder));
        // The holder's context must be an Activity for this cast to succeed.
        holder.expressAd.setDislikeCallback((Activity) holder.context, new DislikeListener(holder));
        holder.expressAd.render();
    }
}
