/*
 * Arms a headset-based anti-theft mode and raises an alarm when the headset is pulled out. It keys
 * on the "state" extra (0 unplugged, 1 plugged) and keeps plugCount in the instance, so the armed
 * state lasts only as long as this receiver object gets the broadcasts.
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

/**
 * 耳机插拔广播 检测耳机插上
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    public Context context = MyApplication.getContext();
    private final static String TAG = "HeadsetPlugReceiver";
    public AudioPlayer audioPlayer;
    /**
     * 0 means not yet armed; any value above 0 makes the next unplug sound the alarm.
     */
    public int plugCount = 0;

    public void startAlarm(final int resId, final boolean loop) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(context);
        }
        if (audioPlayer.isPlaying()) {
            return;
        }
        audioPlayer.play(resId, true);
        audioPlayer.completionListener = new AudioPlayer.PlaybackCompleteListener() {
            @Override
            public void onPlaybackComplete() {
                if (loop) {
                    audioPlayer.play(resId, true);
                }
            }
        };
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("state")) {
            if (intent.getIntExtra("state", 0) == 0) {
                Log.e(TAG, "拔出耳机了");

                // Trace from 0: an unplug shows a prompt to insert the headset and sets 1. A later
                // unplug with 1 starts the looping alarm and sets 2.
                if(plugCount>0){
                    //用户曾经启动防盗模式后
                    int alarmRingId = MyApplication.instance.preferences.getInt("BaojingID", R.raw.baojing);
                    startAlarm(alarmRingId,true);
                    Toast.makeText(context, "耳机已拔出", Toast.LENGTH_LONG).show();
                }else{//用户首次启动防盗模式
                    Toast.makeText(context, "耳机防盗模式已启动，请插入耳机", Toast.LENGTH_LONG).show();
                }

                plugCount++;
            } else if (intent.getIntExtra("state", 0) == 1) {
                Log.e(TAG, "插入耳机了");
                //耳机插入，播放滴声
                startAlarm(R.raw.tone0_car_lock, false);

                // The plug-in tone cannot cut off a running alarm, because startAlarm returns
                // early while a sound plays. From plugCount 2 on, inserting the headset shows no
                // toast.
                if (plugCount == 0) {
                    //防盗模式一并启动
                    plugCount++;
                    Toast.makeText(context, "耳机防盗模式启动", Toast.LENGTH_LONG).show();
                } else if (plugCount == 1) {
                    Toast.makeText(context, "耳机已插入", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


}
