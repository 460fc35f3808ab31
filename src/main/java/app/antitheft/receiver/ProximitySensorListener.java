/*
 * Watches proximity readings to tell when the phone is taken out. It plays a lock tone on the
 * second event and the looping alarm once a later reading reports a distance above 2. A single
 * listener object is shared through getInstance, and its counter lives in that object.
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

/**
 * 接近传感器监听，判断手机是否被从口袋中掏出。
 */
public class ProximitySensorListener implements SensorEventListener {
    /**
     * Static, and handed to AudioPlayer when startAlarm first creates it, so it needs a value
     * before the first sound plays.
     */
    public static Context appContext;
    public static ProximitySensorListener instance;
    public SensorManager sensorManager;
    /**
     * Creates the shared listener on the first call and returns that same object afterwards.
     */
    public static ProximitySensorListener getInstance(){
        if(null==instance){
            instance = new ProximitySensorListener();
        }
        return instance;
    }
    public float distance=-1;
    public boolean registered = false;
    public AudioPlayer audioPlayer;
    public int nearCount;

    public final void startAlarm(final int resId,final boolean loop){
        if(audioPlayer==null){
            audioPlayer = new AudioPlayer(appContext);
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
    public void onSensorChanged(SensorEvent sensorEvent) {

        if(sensorEvent==null|| sensorEvent.sensor.getType()!=Sensor.TYPE_PROXIMITY){
            return;
        }
        this.distance =sensorEvent.values[0] ; //表示物体离手机的距离
        Log.v("ProximitySensor","proximity sensor distance: "+distance);


        // Trace: event one only raises nearCount to 1. Event two plays the lock tone, and while
        // that tone is still playing the alarm request on the same event returns early. The alarm
        // therefore starts on a later reading above 2.
        if(nearCount==1){
            Log.v("ProximitySensor","手机挂锁");
            //手机挂锁
            startAlarm(R.raw.tone0_car_lock,false);
        }
        nearCount=nearCount+1;
        // From the second event on, a reading above 2 starts the alarm.
        if(nearCount>=2 && distance>2F){
            //发生报警
            Log.v("ProximitySensor","报警");
            int alarmRingId = MyApplication.instance.preferences.getInt("BaojingID", R.raw.baojing);
            startAlarm(alarmRingId,true);
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
