/*
 * Bound service that holds the receivers and sensor listeners of the armed modes. It registers
 * none of them here; holders of the binder reach these fields through binder.service. onUnbind
 * unregisters each non-null receiver, the screen monitor and the two sensor singletons, then
 * clears the references. The binder also offers stopAlarm.
 */
package com.telrevan.www.phoneantitheft;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.antitheft.receiver.AirplaneModeReceiver;
import app.antitheft.receiver.BluetoothReceiver;
import app.antitheft.receiver.ChargingReceiver;
import app.antitheft.receiver.GyroscopeMonitor;
import app.antitheft.receiver.HeadsetPlugReceiver;
import app.antitheft.receiver.PowerReceiver;
import app.antitheft.receiver.ProximitySensorListener;
import app.antitheft.receiver.ScreenMonitor;
import app.antitheft.receiver.UsbDiskReceiver;
import app.antitheft.receiver.WifiReceiver;
import b.f.a.b.util.AudioPlayer;

//后台防盗服务：ServiceStartTask在其上开启监测，解除绑定时全部注销
public class BackGroupService extends Service {

    public int mode;
    public Context context;
    public ScreenMonitor screenMonitor;
    public HeadsetPlugReceiver headsetReceiver;
    public ChargingReceiver chargingReceiver;
    public AirplaneModeReceiver airplaneReceiver;
    public UsbDiskReceiver usbDiskReceiver;
    public BluetoothReceiver bluetoothReceiver;
    public PowerReceiver powerReceiver;
    public WifiReceiver wifiStateReceiver;
    public Marker marker;
    /**
     * One binder per service: every bind gets this same object, and its service field points back
     * here.
     */
    public LocalBinder binder = new LocalBinder();

    public interface Marker {
    }

    public class LocalBinder extends Binder {
        public final BackGroupService service = BackGroupService.this;

        /**
         * Calls stop on a new AudioPlayer built with context, which onCreate sets before any bind.
         */
        public void stopAlarm() {
            new AudioPlayer(context).stop();
        }
    }

    /**
     * An inner class, so each instance belongs to one service and stops the alarm through that
     * service's binder.
     */
    public class WarnController {
        // 解锁即为机主本人，关闭报警
        public void startWarnService() {
            binder.stopAlarm();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The array takes the current references; nulls are skipped, because unregistering a
        // receiver that was never registered would throw.
        BroadcastReceiver[] receivers = {headsetReceiver, chargingReceiver, airplaneReceiver, usbDiskReceiver,
                bluetoothReceiver, powerReceiver, wifiStateReceiver};
        for (BroadcastReceiver receiver : receivers) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }
        headsetReceiver = null;
        chargingReceiver = null;
        airplaneReceiver = null;
        usbDiskReceiver = null;
        bluetoothReceiver = null;
        powerReceiver = null;
        wifiStateReceiver = null;
        // The screen monitor is unregistered through its own context and receiver, then dropped,
        // so a later unbind skips it.
        if (screenMonitor != null) {
            screenMonitor.context.unregisterReceiver(screenMonitor.screenReceiver);
            screenMonitor = null;
        }
        // Both sensor listeners are static singletons. The registered flag keeps a repeat unbind
        // from unregistering twice, and it is cleared even when no sensor manager is held.
        ProximitySensorListener proximityListener = ProximitySensorListener.instance;
        if (proximityListener != null && proximityListener.registered) {
            if (proximityListener.sensorManager != null) {
                proximityListener.sensorManager.unregisterListener(proximityListener);
            }
            proximityListener.registered = false;
        }
        GyroscopeMonitor gyroscopeMonitor = GyroscopeMonitor.instance;
        if (gyroscopeMonitor != null && gyroscopeMonitor.registered) {
            if (gyroscopeMonitor.sensorManager != null) {
                gyroscopeMonitor.sensorManager.unregisterListener(gyroscopeMonitor);
            }
            gyroscopeMonitor.registered = false;
        }
        // Returning false asks the system not to call onRebind when clients bind again.
        return false;
    }
}
