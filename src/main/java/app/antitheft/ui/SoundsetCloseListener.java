/*
 * Click handler that finishes the sound settings activity; the selection has already been saved on
 * each item click.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.SoundsetActivity;

public class SoundsetCloseListener implements View.OnClickListener {
    public final SoundsetActivity activity;

    public SoundsetCloseListener(SoundsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
