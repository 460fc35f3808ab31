/*
 * Cancel handler that closes the whitelist dialog and saves "isDialogNotShow_whiteList" as true in
 * the application-wide preferences; commit writes the flag synchronously, so it is stored before
 * the handler returns.
 */
package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.AntitheftActivity;
import com.telrevan.www.phoneantitheft.MyApplication;

import app.widget.dialog.ConfirmDialog;

public class WhitelistDialogConfirmListener implements ConfirmDialog.DialogCancelListener {
    public final ConfirmDialog dialog;

    public WhitelistDialogConfirmListener(AntitheftActivity activity, ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.cancel();
        MyApplication.instance.preferences.edit().putBoolean("isDialogNotShow_whiteList", true).commit();
    }
}
