/*
 * Positive-button action for the Bluetooth prompt that ModeStartListener shows. It asks
 * PermissionUtil to request the Bluetooth permissions for ModeActivity, then closes the prompt.
 */
package app.antitheft.ui;

import android.util.Log;

import b.f.a.b.util.PermissionUtil;
import app.widget.dialog.MessageDialog;
import com.telrevan.www.phoneantitheft.ModeActivity;

public class BluetoothPermissionListener implements MessageDialog.ActionListener
{
    public final ModeActivity activity;
    public final MessageDialog dialog;

    public BluetoothPermissionListener(ModeActivity activity, MessageDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction()
    {
        // All five permissions go in one request with code 1359, and the activity's
        // permissionCallback is passed along with them.
        PermissionUtil.requestPermissions(this.activity,
                new String[]{android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_ADVERTISE, android.Manifest.permission.BLUETOOTH_CONNECT},
                1359,
                this.activity.permissionCallback);
        Log.v("PermissionTAG", "开始请求权限");
        this.dialog.cancel();
    }
}
