/*
 * Click listener that delegates to the static SettingActivity.sendFeedback with the held activity.
 * SettingItemClickListener attaches it to the rating dialog's Alert_Btn_tucao button.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.SettingActivity;

public class SettingActionListener implements View.OnClickListener
{
    public final SettingActivity activity;

    public SettingActionListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        SettingActivity.sendFeedback(this.activity);
    }
}
