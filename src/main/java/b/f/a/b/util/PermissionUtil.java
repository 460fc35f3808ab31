/*
 * Requests Android runtime permissions and sorts the results for a caller-supplied callback.
 * Static arrays list the permissions of each group and feed two maps: permissionGroups, keyed by
 * Android permission group name, and permissionLabels, which maps each permission to a Chinese
 * display label. requestPermissions asks the system only for permissions not yet held.
 * handleRequestResult later splits the returned results into granted, re-askable and denied sets
 * and calls the matching callback methods. Both methods catch and print every exception, so a
 * failure ends without any callback.
 */
package b.f.a.b.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Android运行时权限工具类，动态申请运行时权限
 *
 */
public class PermissionUtil {
    /**
     * Tag for every log line written by the two request methods.
     */
    public static final String logTag = "b";

    /**
     * Each group array is both the value stored under its group name and the source of the labels
     * for its permissions.
     */
    public static final String[] calendarPermissions = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};

    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA};

    public static final String[] contactsPermissions = {
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_CONTACTS};

    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] microphonePermissions = {
            Manifest.permission.RECORD_AUDIO};

    /**
     * The voicemail entry is a literal string equal in value to Manifest.permission.ADD_VOICEMAIL.
     */
    public static final String[] phonePermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            "com.android.voicemail.permission.ADD_VOICEMAIL",
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS};

    public static final String[] sensorPermissions = {
            Manifest.permission.BODY_SENSORS};

    public static final String[] smsPermissions = {
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_WAP_PUSH};

    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Android系统规定的权限群组名，每个权限群组中有多个权限名
     */
    public static Map<String, String[]> permissionGroups = null;

    static {
        // Static initialisers run in textual order after the array fields above are assigned, so
        // every array stored here is already non-null.
        permissionGroups = new HashMap<>();
        permissionGroups.put(Manifest.permission_group.CALENDAR, calendarPermissions);
        permissionGroups.put(Manifest.permission_group.CAMERA, cameraPermissions);
        permissionGroups.put(Manifest.permission_group.CONTACTS, contactsPermissions);
        permissionGroups.put(Manifest.permission_group.LOCATION, locationPermissions);
        permissionGroups.put(Manifest.permission_group.MICROPHONE, microphonePermissions);
        permissionGroups.put(Manifest.permission_group.PHONE, phonePermissions);
        permissionGroups.put(Manifest.permission_group.SENSORS, sensorPermissions);
        permissionGroups.put(Manifest.permission_group.SMS, smsPermissions);
        permissionGroups.put(Manifest.permission_group.STORAGE, storagePermissions);
    }

    /**
     * Filled by the next static block; looking up a permission found in none of the arrays returns
     * null.
     */
    public static Map<String, String> permissionLabels = null;

    static {
        if (permissionLabels == null) {
            permissionLabels = new HashMap<>();
            // Each permission appears in exactly one array, so no label overwrites another; a
            // permission listed in two arrays would keep the label of the later loop.
            for (String permission : calendarPermissions) {
                permissionLabels.put(permission, "日历");
            }
            for (String permission : cameraPermissions) {
                permissionLabels.put(permission, "摄像头");
            }
            for (String permission : contactsPermissions) {
                permissionLabels.put(permission, "通讯录");
            }
            for (String permission : locationPermissions) {
                permissionLabels.put(permission, "位置");
            }
            for (String permission : microphonePermissions) {
                permissionLabels.put(permission, "麦克风");
            }
            for (String permission : phonePermissions) {
                permissionLabels.put(permission, "电话");
            }
            for (String permission : sensorPermissions) {
                permissionLabels.put(permission, "传感器");
            }
            for (String permission : smsPermissions) {
                permissionLabels.put(permission, "短信");
            }
            for (String permission : storagePermissions) {
                permissionLabels.put(permission, "存储");
            }
        }
    }

    /**
     * 权限申请回调函数
     */
    public interface PermissionCallback {
        /**
         * 申请前全部权限都已授权
         */
        void onAlreadyGranted();

        /**
         * 全部权限授权成功
         */
        void onAllGranted();

        /**
         * 授权失败但可以二次申请的权限
         *
         * @param permissionsRationale 可再次申请的权限
         */
        void onRationaleRequired(String[] permissions, int[] grantResults, ArrayList<String> permissionsRationale);

        /**
         * 权限被拒绝
         *
         * @param permissionsDenied 被拒绝的权限组
         */
        void onPermissionDenied(String[] permissions, int[] grantResults, ArrayList<String> permissionsDenied);

    }

    /**
     * 申请尚未授权的权限，全部已授权时回调onAlreadyGranted
     *
     * @param activity    Requesting activity
     * @param permissionArray Permissions group
     * @param requestCode permission request code
     * @param callback    request result callback, may be null
     */
    public static void requestPermissions(Activity activity, String[] permissionArray, final int requestCode, final PermissionCallback callback) {
        Log.i(logTag, "requestPermissions");
        try {
            // Example: with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested
            // and no callback runs here; the outcome arrives later through the activity's result
            // method.
            final ArrayList<String> permissionsRequest = new ArrayList<>();
            for (String permission : permissionArray) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsRequest.add(permission);
                }
            }
            // An empty permissionArray, or one already fully granted, reaches the else branch and
            // onAlreadyGranted.
            if (permissionsRequest.size() > 0) {
                String permissionsText = "进行以下权限申请:" + permissionsRequest.toString();
                Log.i(logTag, permissionsText);
                // Requesting only the missing permissions limits the result arrays to them;
                // toArray with an empty array allocates a correctly sized String array.
                ActivityCompat.requestPermissions(
                        activity,
                        permissionsRequest.toArray(new String[]{}),
                        requestCode);
            } else {
                Log.i(logTag, "全部权限都已授权");
                if (callback != null) {
                    // Called synchronously inside this method. The other callback methods are
                    // invoked only by handleRequestResult.
                    callback.onAlreadyGranted();
                }
            }
        } catch (Exception e) {
            // Exceptions, such as one from a null permissionArray, are printed and swallowed, so
            // the callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * 申请权限处理，在{@link PermissionUtil #requestPermissions(Activity, String[], int, PermissionCallback)}
     * 调用后，需要在{@link Activity #onRequestPermissionsResult(int, String[], int[])}中调此方法
     * 以处理权限申请结果回调
     *
     * @param ignoreCallback  出现被拒绝的权限时，是否继续处理其余回调
     */
    public static void handleRequestResult(Activity activity, String[] permissionArray, int[] grantResults, PermissionCallback callback, boolean ignoreCallback) {
        // shouldShowRequestPermissionRationale returns false for a permission denied with
        // don't-ask-again, which sends it to permissionsDenied rather than permissionsRationale.
        try {
            ArrayList<String> permissionsRationale = new ArrayList<>();//可再次申请的权限
            ArrayList<String> permissionsDenied = new ArrayList<>();//被拒绝且不再提示的权限
            // permissionArray and grantResults are read by the same index, so grantResults must be
            // at least as long. A shorter array throws, is caught below, and no callback runs.
            for (int i = 0; i < permissionArray.length; i++) {
                /**授权成功 */
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    String permissionText = "[" + permissionArray[i] + "]权限授权成功";
                    Log.i(logTag, permissionText);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionArray[i])) {
                    /**授予失败但可以进行二次申请*/
                    permissionsRationale.add(permissionArray[i]);
                } else {
                    /**授予失败*/
                    permissionsDenied.add(permissionArray[i]);
                }
            }
            /**存在被拒绝的权限*/
            if (permissionsDenied.size() > 0) {
                // onPermissionDenied comes first. Unless ignoreCallback is true, processing stops
                // here and onRationaleRequired is skipped even when some permissions could be
                // asked again.
                if (callback != null) {
                    callback.onPermissionDenied(permissionArray, grantResults, permissionsDenied);
                }
                if (!ignoreCallback) {
                    return;
                }
            }
            /**部分权限被拒但可以二次申请*/
            if (permissionsRationale.size() > 0 && callback != null) {
                // Reached with denied permissions present only when ignoreCallback is true.
                callback.onRationaleRequired(permissionArray, grantResults, permissionsRationale);
            }
            /**所有权限授权成功*/
            if (permissionsDenied.size() == 0 && permissionsRationale.size() == 0) {
                // onAllGranted needs both lists empty, so it is never called after a denial, even
                // with ignoreCallback; empty input arrays also end here. Example: results granted
                // plus denied-with-rationale give only onRationaleRequired.
                String permissionsText = "权限授权成功";
                Log.i(logTag, permissionsText);
                if (callback != null) {
                    callback.onAllGranted();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
