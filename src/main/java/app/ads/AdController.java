package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.telrevan.www.mycommon.CommonActivity;

/**
 * Requests a screen's ads once its layout is set: the banner into its container, and the
 * full-screen video when the screen asks for one.
 */
public class AdController {

    public void handleActivity(Activity activity) {
        CommonActivity commonActivity = (CommonActivity) activity;
        ViewGroup container = commonActivity.getBannerContainer();
        if (container != null) {
            commonActivity.loadExpressBanner(container);
        }
        if (commonActivity.shouldShowAd()) {
            commonActivity.loadFullScreenVideo(commonActivity);
        }
    }
}
