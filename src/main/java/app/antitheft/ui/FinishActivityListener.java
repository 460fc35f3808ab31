/*
 * Click handler that only finishes the antitheft activity; unlike AntitheftCloseListener, it does
 * not stop the alarm through the service binder.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.AntitheftActivity;

public class FinishActivityListener implements View.OnClickListener {
    public final AntitheftActivity activity;

    public FinishActivityListener(AntitheftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
