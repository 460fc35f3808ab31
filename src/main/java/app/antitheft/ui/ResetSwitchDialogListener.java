/*
 * Cancel handler for a confirm dialog. It returns the given image button to its unselected state
 * and then cancels the dialog, so the switch's look matches the declined choice.
 */
package app.antitheft.ui;

import android.widget.ImageButton;

import com.telrevan.www.phoneantitheft.SettingActivity;

import app.widget.dialog.ConfirmDialog;

public class ResetSwitchDialogListener implements ConfirmDialog.DialogCancelListener {
    public final ImageButton button;
    public final ConfirmDialog dialog;

    public ResetSwitchDialogListener(SettingActivity activity, ImageButton imageButton, ConfirmDialog confirmDialog) {
        this.button = imageButton;
        this.dialog = confirmDialog;
    }

    @Override
    public void onCancel() {
        button.setSelected(false);
        dialog.cancel();
    }
}
