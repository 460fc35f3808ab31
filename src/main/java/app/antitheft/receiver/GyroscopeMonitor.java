/*
 * Watches gyroscope readings and starts the configured alarm once rotation about any axis passes a
 * threshold. One shared instance is reached through getInstance. Its alarm player is built from
 * the static appContext, so that field has to be set before the first alarm fires. As in the
 * receivers, the alarm replays on completion when loop is set.
 */
package app.antitheft.receiver;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.suyanapps.phoneantitheft.R;
import b.f.a.b.util.AudioPlayer;

public class GyroscopeMonitor implements SensorEventListener {
    public boolean registered=false;
    public static GyroscopeMonitor instance;
    public SensorManager sensorManager;
    public static Context appContext; // 存储Application Context

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static GyroscopeMonitor getInstance() {
        if (instance == null) {
            instance = new GyroscopeMonitor();
        }
        return instance;
    }
    public AudioPlayer alarmPlayer;
    public void startAlarm(int audioId, boolean loop) {
        if (alarmPlayer == null) {
            alarmPlayer = new AudioPlayer(appContext);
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
    public void onSensorChanged(SensorEvent event) {
        //传感器为空时返回
        Sensor sensor = event.sensor;
        if (sensor == null) {
            return;
        }
        //陀螺仪监测
        if (sensor.getType() == Sensor.TYPE_GYROSCOPE ) {

            float x = event.values[0]; // 绕X轴角速度
            float y = event.values[1]; // 绕Y轴角速度
            float z = event.values[2]; // 绕Z轴角速度
            // Axes are checked z, then y, then x, each against plus or minus 0.5 rad/s. For
            // example, values (0.1, -0.7, 0.2) fail on z, pass on y and start the alarm. All three
            // branches act the same, so only whether any axis exceeds the threshold matters.
            if (z > 0.5f || z < -0.5f) {
                Log.v("gyroscopeSensor","监听到你移动Z:");
                // This guard skips the preference lookup while the alarm is sounding; startAlarm
                // would also return early in that case.
                if (alarmPlayer == null || !alarmPlayer.isPlaying()){
                    startAlarm(MyApplication.instance.preferences.getInt("BaojingID",R.raw.baojing),true);
                }
            }else if (y > 0.5f || y < -0.5f) {
                Log.v("gyroscopeSensor","监听到你移动Y:");
                if (alarmPlayer == null || !alarmPlayer.isPlaying()){
                    startAlarm(MyApplication.instance.preferences.getInt("BaojingID",R.raw.baojing),true);
                }
            }else if (x > 0.5f || x < -0.5f) {
                Log.v("gyroscopeSensor","监听到你移动:X");
                if (alarmPlayer == null || !alarmPlayer.isPlaying()){
                    startAlarm(MyApplication.instance.preferences.getInt("BaojingID",R.raw.baojing),true);
                }
            }


        }

    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
