/*
 * Turns Bluetooth events into sounds. Adapter state changes are only toasted and logged, an ACL
 * connection stops any sound and plays a single lock tone, and an ACL disconnection starts the
 * looping alarm chosen in preferences. All sounds go through AudioPlayer's static player, so
 * starting and stopping here act on whatever sound is playing app-wide, including one started by
 * another receiver.
 */
package app.antitheft.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.suyanapps.phoneantitheft.R;

import b.f.a.b.util.AudioPlayer;

public class BluetoothReceiver extends BroadcastReceiver {
    public Context context = MyApplication.getContext();
    public AudioPlayer audioPlayer;

    /**
     * Returns early while any sound is playing. Otherwise it plays resId with the volume raised to
     * max, and when loop is true the completion listener replays it after each completion, giving
     * a continuous alarm.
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

    /**
     * An AudioPlayer is created if needed only so that stop can be reached; stop releases the
     * shared static player no matter which instance started it.
     */
    public void stopAlarm(){
        Log.v("BuleToothReceiver", "停止报警" );
        if(audioPlayer==null){
            audioPlayer = new AudioPlayer(context);
        }
        audioPlayer.stop();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.v("BuleToothReceiver", "蓝牙action:" + action );
        if (action == null) {
            return;
        }
        switch (action){
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                Log.v("BuleToothReceiver", "蓝牙ACTION_STATE_CHANGED" );
                // A missing EXTRA_STATE yields 0, which matches none of the adapter state cases,
                // so nothing is shown or logged.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0);
                switch (blueState){
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Toast.makeText(context,"蓝牙正在打开",Toast.LENGTH_SHORT).show();
                        Log.v("BuleToothReceiver", "蓝牙正在打开" );
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Toast.makeText(context,"蓝牙已经打开",Toast.LENGTH_SHORT).show();
                        Log.v("BuleToothReceiver", "蓝牙已经打开" );
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Toast.makeText(context,"蓝牙正在关闭",Toast.LENGTH_SHORT).show();
                        Log.v("BuleToothReceiver", "蓝牙正在关闭" );
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Toast.makeText(context,"蓝牙已经关闭",Toast.LENGTH_SHORT).show();
                        Log.v("BuleToothReceiver", "蓝牙已经关闭" );
                        break;
                }
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                Toast.makeText(context,"蓝牙设备已连接",Toast.LENGTH_SHORT).show();
                Log.v("BuleToothReceiver", "蓝牙设备已连接" );

                //蓝牙连接解除报警,播放一下滴滴的声音
                stopAlarm();
                // stopAlarm runs first because startAlarm skips while a sound plays; without it, a
                // looping alarm from an earlier disconnect would keep going and the tone would
                // never sound.
                startAlarm(R.raw.tone0_car_lock,false);
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                Toast.makeText(context,"蓝牙设备已断开",Toast.LENGTH_SHORT).show();
                Log.v("BuleToothReceiver", "蓝牙设备已断开" );

                //蓝牙断开激活报警
                int alarmRingId = MyApplication.instance.preferences.getInt("BaojingID", R.raw.baojing);
                startAlarm(alarmRingId,true);
                break;
            default:
                break;
        }
    }
}
