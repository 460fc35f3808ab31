/*
 * Dialog action that copies a fixed feedback email address to the clipboard as plain text and
 * confirms with a short toast.
 */
package app.antitheft.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.SettingActivity;

import app.widget.dialog.MessageDialog;

public class SettingCopyEmailListener implements MessageDialog.ActionListener
{

    public final SettingActivity activity;

    public SettingCopyEmailListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction()
    {
        ClipboardManager cm = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("label", "feedback@apps.example");
        // setPrimaryClip replaces whatever the clipboard held; the clip label "label" is only a
        // description and is not pasted.
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this.activity, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
