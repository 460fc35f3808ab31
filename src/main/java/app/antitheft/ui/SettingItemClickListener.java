/*
 * Row-click dispatcher for SettingActivity's list that picks an action by row index. Row 0 builds
 * and shows a custom AlertDialog whose three image buttons get SettingActionListener,
 * SettingAlertCancelListener and SettingRateListener. Row 1 does nothing. Rows 2 and 4 open
 * SoundsetActivity and PrivacySettingActivity, and row 3 calls SettingActivity.sendFeedback. Every
 * other index opens WhitelistCourseActivity.
 */
package app.antitheft.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.telrevan.www.phoneantitheft.PrivacySettingActivity;
import com.telrevan.www.phoneantitheft.SettingActivity;
import com.telrevan.www.phoneantitheft.SoundsetActivity;
import com.telrevan.www.phoneantitheft.WhitelistCourseActivity;
import com.suyanapps.phoneantitheft.R;

public class SettingItemClickListener implements AdapterView.OnItemClickListener
{
    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        Intent intent;
        if(i == 0)
        {
            View  view1;
            ImageButton close, tucao, guli;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.myAlertDialog);
            // The layout is inflated without a parent, so the buttons can be looked up on view1
            // before the dialog exists.
            view1 = View.inflate(activity, R.layout.myalertdialog_layout, null);
            builder.setView(view1);
            // The dialog is cancelable, so the back key can dismiss it as well as the close
            // button.
            builder.setCancelable(true);
            tucao = view1.findViewById(R.id.Alert_Btn_tucao);
            guli = view1.findViewById(R.id.Alert_Btn_guli);
            close = view1.findViewById(R.id.Alert_Btn_Close);
            AlertDialog dialog = builder.create();
            // Listeners are attached after show(), but this all runs inside the same click
            // callback, so no tap can arrive before they are set.
            dialog.show();
            SettingActionListener action = new SettingActionListener(activity);
            tucao.setOnClickListener(action);
            SettingAlertCancelListener cancel = new SettingAlertCancelListener(activity, dialog);
            close.setOnClickListener(cancel);
            SettingRateListener rate = new SettingRateListener(activity);
            guli.setOnClickListener(rate);
        } else if (i == 1) {

        } else {
            if (i == 2) {
                intent = new Intent(this.activity, SoundsetActivity.class);
                this.activity.startActivity(intent);
            } else if (i == 3) {
                SettingActivity.sendFeedback(this.activity);
            } else if (i == 4) {
                intent = new Intent(this.activity, PrivacySettingActivity.class);
                this.activity.startActivity(intent);
            } else {
                intent = new Intent(this.activity, WhitelistCourseActivity.class);
                this.activity.startActivity(intent);
            }
        }
    }
}
