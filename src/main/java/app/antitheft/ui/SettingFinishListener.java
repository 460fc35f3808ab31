/*
 * Click listener that closes the SettingActivity it holds by calling finish() when its view is
 * clicked.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.SettingActivity;

public class SettingFinishListener implements View.OnClickListener
{
    public final SettingActivity activity;

    public SettingFinishListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
