/*
 * Reacts to airplane-mode broadcasts by reading the current setting. When the mode is on, it
 * starts a looping alarm using the sound resource stored in preferences under "BaojingID";
 * otherwise it only shows a toast.
 */
package app.antitheft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.suyanapps.phoneantitheft.R;

import b.f.a.b.util.AudioPlayer;

public class AirplaneModeReceiver extends BroadcastReceiver {
    public Context context = MyApplication.getContext();
    public AudioPlayer audioPlayer;

    /**
     * Does nothing while the static shared player is playing, so a running alarm is never
     * restarted. loop makes the completion listener replay resId, and passing true to play raises
     * the music volume to max on every start.
     */
    public void startAlarm(final int resId,final boolean loop){
        if(audioPlayer==null){
            audioPlayer = new AudioPlayer(context);
        }
        if(audioPlayer.isPlaying()){
            return;
        }
        audioPlayer.play(resId,true);
        audioPlayer.completionListener = new AudioPlayer.PlaybackCompleteListener() {
            @Override
            public void onPlaybackComplete() {
                if(loop){
                    audioPlayer.play(resId,true);
                }
            }
        };
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction(); //获取intent的action

        Toast.makeText(context, "飞行模式", Toast.LENGTH_LONG).show();
        if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            boolean isAirplaneMode = false;
            // If the setting lookup throws, isAirplaneMode stays false and only the off toast is
            // shown.
            try {
                //通过查询系统数据库获得当前的开关情况
                isAirplaneMode = Settings.Global.getInt(this.context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON) == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(isAirplaneMode){
                Toast.makeText(context, "飞行模式被开启", Toast.LENGTH_LONG).show();
                int alarmRingId = MyApplication.instance.preferences.getInt("BaojingID", R.raw.baojing);
                startAlarm(alarmRingId,true);
            }else{
                Toast.makeText(context, "飞行模式已关闭", Toast.LENGTH_LONG).show();
            }
        }

    }
}
