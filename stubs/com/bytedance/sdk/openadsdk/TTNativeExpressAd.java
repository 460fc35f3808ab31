// Stand-in for the Pangle ad SDK's banner (express) ad type.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    void setSlideIntervalTime(int ms);

    void setExpressInteractionListener(ExpressAdInteractionListener l);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback cb);

    void render();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
