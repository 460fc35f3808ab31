/*
 * Binds an AdController to an Activity so that running it calls handleActivity with that activity.
 */
package app.ads;

import android.app.Activity;

public class ActivityRunnable implements Runnable{

    public final AdController owner;
    public final Activity activity;

    @Override
    public void run() {
        owner.handleActivity(activity);
    }

    public ActivityRunnable(AdController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

}
