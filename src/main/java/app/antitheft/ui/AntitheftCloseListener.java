/*
 * Click handler that stops the running alarm through the activity's service binder and then closes
 * the activity; the binder must be set before any click.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.AntitheftActivity;

public class AntitheftCloseListener implements View.OnClickListener {
    public final AntitheftActivity activity;

    public AntitheftCloseListener(AntitheftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.serviceBinder.stopAlarm();
        activity.finish();
    }
}
