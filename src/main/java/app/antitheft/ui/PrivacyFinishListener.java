/*
 * Click listener that ends the PrivacySettingActivity it was built with by calling finish()
 * whenever its view is clicked.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.PrivacySettingActivity;

public class PrivacyFinishListener implements View.OnClickListener
{
    public final PrivacySettingActivity activity;

    public PrivacyFinishListener(PrivacySettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
