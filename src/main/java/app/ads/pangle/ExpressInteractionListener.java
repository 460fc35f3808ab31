/*
 * Logs the express banner's click, show and render failure events. On render success it sizes the
 * rendered view to the container's width at a 6.4:1 ratio and puts it in the container in place of
 * anything already there.
 */
package app.ads.pangle;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdHolder holder;

    public ExpressInteractionListener(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.i("csjDEMO", "onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.i("csjDEMO", "onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.i("csjDEMO", "onRenderFail");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        int adWidth = holder.container.getWidth();
        // These sizes and the screen width are read only for the log line below.
        int adHeight = holder.container.getHeight();

        // 获取屏幕宽度
        WindowManager wm = (WindowManager) holder.context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();

        Log.i("csjDEMO", "onRenderSuccess" + "宽高：" + adWidth + ":" + adHeight +
                "屏幕宽=" + screenWidth);

        // 横幅按宽高比 6.4:1 显示
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                holder.container.getWidth(),
                Math.round(holder.container.getWidth() / 6.4f));

        // Clearing first leaves the new ad view as the container's only child. Example: a width of
        // 1080 gives a height of round(168.75) = 169 px.
        holder.container.removeAllViews();

        holder.container.addView(view, lp);
    }
}
