/*
 * Cancel action for a MessageDialog shown from SettingActivity; its only effect is to cancel the
 * dialog passed to its constructor.
 */
package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.SettingActivity;

import app.widget.dialog.MessageDialog;

public class SettingDialogDismissListener implements MessageDialog.CancelListener
{
    public final MessageDialog dialog;

    public SettingDialogDismissListener(SettingActivity activity, MessageDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onCancel()
    {
        this.dialog.cancel();
    }
}
