/*
 * Confirm handler that opens WhitelistCourseActivity from the antitheft activity. It neither
 * dismisses the dialog nor finishes the activity, so both stay open behind the new screen.
 */
package app.antitheft.ui;

import android.content.Intent;

import com.telrevan.www.phoneantitheft.AntitheftActivity;
import com.telrevan.www.phoneantitheft.WhitelistCourseActivity;

import app.widget.dialog.ConfirmDialog;

public class WhitelistOpenListener implements ConfirmDialog.DialogConfirmListener {
    public final AntitheftActivity activity;

    public WhitelistOpenListener(AntitheftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, WhitelistCourseActivity.class);
        activity.startActivity(intent);
    }
}
