/*
 * Sounds the looping alarm chosen in preferences when the system broadcasts a shutdown; a reboot
 * broadcast is only toasted and logged. Playback goes through AudioPlayer's static player, so a
 * sound already playing from any receiver suppresses the alarm.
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

public class PowerReceiver extends BroadcastReceiver {
    public Context context = MyApplication.getContext();
    public AudioPlayer audioPlayer;

    /**
     * Each completion with loop set replays resId and logs again, so the log line repeats once per
     * cycle of the sound.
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
                    Log.v("PowerReceiver", "开启关机保护" );
                }
            }
        };
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction(); //获取intent的action
        // The null check matters because a switch on a null String throws NullPointerException;
        // actions other than the two cases fall through and are ignored.
        if(action!=null){
            switch (action) {
                case Intent.ACTION_SHUTDOWN:
                    Toast.makeText(context, "正在执行关机操作", Toast.LENGTH_SHORT).show();
                    Log.v("PowerReceiver", "正在执行关机操作" );

                    int alarmRingId = MyApplication.instance.preferences.getInt("BaojingID", R.raw.baojing);
                    startAlarm(alarmRingId,true);
                    break;
                case Intent.ACTION_REBOOT:
                    Toast.makeText(context, "正在执行开机操作", Toast.LENGTH_SHORT).show();
                    Log.v("PowerReceiver", "正在执行开机操作" );
                    break;
            }
        }
    }
}
