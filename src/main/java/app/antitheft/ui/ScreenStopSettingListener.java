/*
 * Confirm action for a SettingActivity ConfirmDialog. It records the screen-stop choice in the
 * application's shared preferences and then closes the dialog.
 */
package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.telrevan.www.phoneantitheft.SettingActivity;

import app.widget.dialog.ConfirmDialog;

public class ScreenStopSettingListener implements ConfirmDialog.DialogConfirmListener
{
    public final ConfirmDialog dialog;

    public ScreenStopSettingListener(SettingActivity activity, ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm()
    {
        // commit() writes synchronously, so the flag is stored before the dialog goes away.
        MyApplication.instance.preferences.edit().putBoolean("isScreenStopJB", true).commit();
        this.dialog.cancel();
    }
}
