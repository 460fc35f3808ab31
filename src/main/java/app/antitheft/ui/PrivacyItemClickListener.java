/*
 * Row-click handler for PrivacySettingActivity's list that opens YinsiActivity for rows 1 and 2,
 * passing the row index as an int extra.
 */
package app.antitheft.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telrevan.www.phoneantitheft.PrivacySettingActivity;
import com.telrevan.www.phoneantitheft.YinsiActivity;

public class PrivacyItemClickListener implements AdapterView.OnItemClickListener
{
    public final PrivacySettingActivity activity;

    public PrivacyItemClickListener(PrivacySettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        Intent intent;
        // Row 0 and any row from 3 upward fall through with no action.
        if (i != 0) {
            if (i == 1) {
                intent = new Intent(this.activity, YinsiActivity.class);
                // The key here is upper-case "TAG", unlike the "Tag" key used by the mode screens;
                // row 1 sends 1 and row 2 sends 2.
                intent.putExtra("TAG", 1);
                this.activity.startActivity(intent);
            } else if (i == 2) {
                intent = new Intent(this.activity, YinsiActivity.class);
                intent.putExtra("TAG", 2);
                this.activity.startActivity(intent);
            }
        }
    }
}
