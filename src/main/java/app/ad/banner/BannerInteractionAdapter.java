/*
 * Reacts to the display outcome of a banner ad that has been shown into a container view, and
 * resizes that container to match. A successful render gives the container a fixed height of 64 dp
 * at the host container's current width. A dismiss or a render failure adds a 7 dp placeholder and
 * then clears every child view, which leaves the container empty. Click and show events are only
 * logged.
 */
package app.ad.banner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miui.zeus.mimo.sdk.BannerAd;

public class BannerInteractionAdapter implements BannerAd.BannerInteractionListener {
    /**
     * Provides the activity used for dp conversion and for building views, and also the container
     * whose width is read on render failure and on success.
     */
    public final BannerHost host;
    public final ViewGroup container;

    public BannerInteractionAdapter(BannerHost host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onAdDismiss() {
        Log.e("mimoDEMO", "onAdDismiss");
        // The width is read from this adapter's own container here. The other callbacks read
        // host.container instead; BannerLoadAdapter passes that same view in, so the two match.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(container.getWidth(), BannerHost.dpToPx(host.activity, 7));
        View placeholder = new View(host.activity);
        container.addView(placeholder, params);
        container.removeAllViews();
    }

    @Override
    public void onRenderFail(int errCode, String errMsg) {
        Log.e("mimoDEMO", "onRenderFail" + errCode + errMsg);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(host.container.getWidth(), BannerHost.dpToPx(host.activity,7));
        View placeholder = new View(host.activity);
        container.addView(placeholder, params);
        container.removeAllViews();
    }


    @Override
    public void onAdClick() {
        Log.e("mimoDEMO", "onAdClick");

    }


    @Override
    public void onAdShow() {
        Log.e("mimoDEMO", "onAdShow");

    }


    @Override
    public void onRenderSuccess() {
        Log.e("mimoDEMO", "onRenderSuccess");
        // These are LinearLayout params, so the resize is meant for a container whose parent is a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(host.container.getWidth(), BannerHost.dpToPx(host.activity, 64));
        container.setLayoutParams(params);
    }


}
