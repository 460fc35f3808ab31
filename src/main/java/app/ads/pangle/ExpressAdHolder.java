/*
 * Shared state for one express banner load, read and filled in by the listeners: context, target
 * container, optional callback and the loaded ad.
 */
package app.ads.pangle;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdHolder {

    public interface ExpressAdCallback {
    }

    public static String adSlotId;
    public Context context;
    public ViewGroup container;
    public ExpressAdCallback callback;
    public TTNativeExpressAd expressAd;

    public ExpressAdHolder(Context context) {
        this.context = context;
    }
}
