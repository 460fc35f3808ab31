package app.ads;

/**
 * What the splash listeners call when the splash ends.
 */
public interface SplashCloseHandler {
    void onSplashFinish();
}
