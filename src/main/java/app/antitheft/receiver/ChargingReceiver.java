/*
 * Sounds an alarm when charging power is removed, reacting both to the power connect and
 * disconnect actions and to broadcasts that carry a "state" extra. startAlarm lazily builds one
 * AudioPlayer per receiver instance and reuses it. plugCount lives on the same instance and
 * decides whether a disconnect only arms the mode or starts the alarm.
 */
package app.antitheft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.suyanapps.phoneantitheft.R;
import b.f.a.b.util.AudioPlayer;

public class ChargingReceiver extends BroadcastReceiver {
    public Context context;
    public ChargingReceiver() {
        context = MyApplication.getContext();
    }
    public AudioPlayer alarmPlayer;
    /**
     * Does nothing while a sound is already playing; loop only controls whether the completion
     * listener replays the sound, because play itself always receives true.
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
    // 插拔计数，为0时防盗模式尚未启动
    public int plugCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "电源", Toast.LENGTH_LONG).show();
        final String action = intent.getAction();
        // Switching on the action string throws NullPointerException if the intent carries no
        // action.
        switch (action) {
            case Intent.ACTION_POWER_DISCONNECTED:
                Toast.makeText(context, "电源已拔除", Toast.LENGTH_LONG).show();
                startAlarm(MyApplication.instance.preferences.getInt("BaojingID",R.raw.baojing),true);
                break;
            // Power-connected only shows a toast and logs, then falls through to default, which
            // does nothing more.
            case Intent.ACTION_POWER_CONNECTED:
                Toast.makeText(context, "电源已接入", Toast.LENGTH_LONG).show();
                Log.e("UsbPowerReceiver", "插入电源了");
            default:
                break;
        }
        if (intent.hasExtra("state")) {
            // 获取充电状态
            if (intent.getIntExtra("state", 0) == 0) {
                Log.e("UsbPowerReceiver", "拔除电源了");
                if (plugCount > 0){
                    startAlarm(MyApplication.instance.preferences.getInt("BaojingID",R.raw.baojing),true);
                    Toast.makeText(context, "电源已拔除", Toast.LENGTH_LONG).show();

                }else {
                    Toast.makeText(context, "充电防盗模式已启动，请插入电源", Toast.LENGTH_LONG).show();
                }
                plugCount ++;
            } else if (intent.getIntExtra("state", 0) == 1) {
                // 充电连接
                Log.e("UsbPowerReceiver", "插入电源了");
                startAlarm(R.raw.tone0_car_lock,false);
                if (plugCount == 1){
                    Toast.makeText(context, "电源已接入", Toast.LENGTH_LONG).show();
                }else if (plugCount == 0){
                    Toast.makeText(context, "电源防盗模式启动", Toast.LENGTH_LONG).show();
                    plugCount++;
                }
            }
        }
    }
}
