/*
 * Raises an alarm when a USB device is detached after the USB guard mode has been armed, and logs
 * the identifiers of attached devices. detachCount is the only state and is held per receiver
 * instance. The first detach or attach arms the mode, and detaches after that start the looping
 * alarm through the lazily created AudioPlayer.
 */
package app.antitheft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.suyanapps.phoneantitheft.R;
import b.f.a.b.util.AudioPlayer;

public class UsbDiskReceiver extends BroadcastReceiver {

    public Context context;

    public UsbDiskReceiver() {
        context = MyApplication.getContext();
    }

    // 插拔计数，为0时防盗模式尚未启动
    public int detachCount = 0;
    public AudioPlayer alarmPlayer;
    /**
     * Skips when the player is already playing; loop decides only whether the completion listener
     * starts the sound again.
     */
    public void startAlarm(int audioId, boolean loop) {
        if (alarmPlayer == null) {
            alarmPlayer = new AudioPlayer(context);
        }
        if (alarmPlayer.isPlaying()) {
            return;
        }
        alarmPlayer.play(audioId, true);

        // 播放结束后按需重新播放
        alarmPlayer.completionListener = new AudioPlayer.PlaybackCompleteListener() {
            @Override
            public void onPlaybackComplete() {
                if (loop) {
                    alarmPlayer.play(audioId, true);
                }
            }
        };
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            // 拔出 USB
            Log.e("UsbDiskReceiver", "拔出usb了");
            // Example: a first detach at count 0 only prompts and sets the count to 1; the next
            // detach at 1 sounds the alarm and sets it to 2. Every detach increments, so the count
            // keeps rising.
            if (detachCount > 0){
                startAlarm(MyApplication.instance.preferences.getInt("BaojingID",R.raw.baojing),true);
                Toast.makeText(context,"usb已拔出",Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context,"usb防盗模式已启动，请插入USB",Toast.LENGTH_LONG).show();
            }
            detachCount++;
        } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            // 插入 USB
            Log.e("UsbDiskReceiver", "插入usb了");
            // An attach at count 0 arms the mode by moving the count to 1; at 2 or more, no toast
            // is shown.
            if (detachCount == 1){
                Toast.makeText(context,"usb已插入",Toast.LENGTH_LONG).show();

            }else if (detachCount == 0){
                Toast.makeText(context,"usb防盗模式启动",Toast.LENGTH_LONG).show();
                detachCount++;
            }
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device != null) {
                // 输出该设备的产品id和厂商id
                Log.e("UsbDiskReceiver", "设备的ProductId值为：" + device.getProductId());
                Log.e("UsbDiskReceiver", "设备的VendorId值为：" + device.getVendorId());
            }
        }
    }
}
