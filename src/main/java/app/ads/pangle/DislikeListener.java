/*
 * Clears the banner holder's container when the user picks a dislike reason, so the express ad
 * leaves the screen; show and cancel do nothing.
 */
package app.ads.pangle;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdHolder holder;

    public DislikeListener(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        holder.container.removeAllViews();
    }

    @Override
    public void onCancel() {
    }
}
