package app.ads;

/**
 * Pangle splash callback: ends the splash through the activity's splashCallback.
 */
public class SplashFallback extends SplashActivity.SplashActivityCallback {

    public SplashFallback(SplashActivity activity) {
        super(activity);
    }
}
