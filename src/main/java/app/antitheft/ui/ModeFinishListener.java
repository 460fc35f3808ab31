/*
 * Click listener that closes the ModeActivity it was given by calling finish() on it when the
 * bound view is tapped.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.ModeActivity;

public class ModeFinishListener implements View.OnClickListener
{
    public final ModeActivity activity;

    public ModeFinishListener(ModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
