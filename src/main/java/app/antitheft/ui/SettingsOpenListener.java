/*
 * Click handler that opens SettingActivity from the main activity through an explicit intent; the
 * main activity is not finished, so it stays beneath on the back stack.
 */
package app.antitheft.ui;

import android.content.Intent;
import android.view.View;

import com.telrevan.www.phoneantitheft.MainActivity;
import com.telrevan.www.phoneantitheft.SettingActivity;

public class SettingsOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, SettingActivity.class);
       activity.startActivity(intent);
    }
}
