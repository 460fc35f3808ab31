/*
 * Start-button handler for ModeActivity that opens AntitheftActivity for the selected mode and
 * passes the mode as the "Tag" extra. The mode is read from the static ModeActivity.mode, not from
 * the held instance. Mode 7 first checks the three Bluetooth runtime permissions. When none of
 * them is granted, it shows a MessageDialog whose buttons are wired to BluetoothPermissionListener
 * and ModeDialogCancelListener, and starts nothing.
 */
package app.antitheft.ui;

import android.content.Intent;
import android.view.View;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.telrevan.www.phoneantitheft.AntitheftActivity;
import com.telrevan.www.phoneantitheft.ModeActivity;

import app.widget.dialog.MessageDialog;

public class ModeStartListener implements View.OnClickListener
{
    public final ModeActivity activity;

    public ModeStartListener(ModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        int mode = ModeActivity.mode;
        // mode 7 needs the Bluetooth permissions before it can start
        if(mode == 7)
        {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.title = "温馨提示";
            dialog.message = "蓝牙模式需要您允许蓝牙相关权限";
            dialog.setCancelable(false);
            dialog.positiveText = "确定";
            dialog.positiveListener = new BluetoothPermissionListener(activity, dialog);
            dialog.negativeText = "拒绝";
            dialog.negativeListener = new ModeDialogCancelListener(activity, dialog);
            // The dialog appears only when none of the three is granted; if any one is granted,
            // the screen starts directly.
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
            {
                // No screen starts on this path; the user has to tap start again after granting.
                dialog.show();
            } else {
                Intent intent = new Intent();
                // Uses the same extra key and value as the branch for the other modes below.
                intent.putExtra("Tag", ModeActivity.mode);
                intent.setClass(activity, AntitheftActivity.class);
                activity.startActivity(intent);
            }
        } else {
            // Every mode other than 7 skips all permission checks.
            Intent intent = new Intent();
            intent.putExtra("Tag", ModeActivity.mode);
            intent.setClass(this.activity, AntitheftActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
