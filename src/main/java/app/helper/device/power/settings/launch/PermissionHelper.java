/*
 * Opens the system details page for this app's own package; the new-task flag lets a non-activity
 * context start it.
 */
package app.helper.device.power.settings.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionHelper {

    // 打开本应用的系统设置详情页
    public static void openFallbackSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
