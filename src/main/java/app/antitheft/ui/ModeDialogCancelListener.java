/*
 * Negative-button handler for the Bluetooth prompt in ModeStartListener. It only cancels the
 * MessageDialog it holds, so no permission is requested and no screen opens.
 */
package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.ModeActivity;

import app.widget.dialog.MessageDialog;

public class ModeDialogCancelListener implements MessageDialog.CancelListener
{
    public final MessageDialog dialog;

    public ModeDialogCancelListener(ModeActivity activity, MessageDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onCancel()
    {
        this.dialog.cancel();
    }
}
