/*
 * Arms the background service for one monitoring mode, once the activity holds a service binder.
 * It writes the mode into the service. If the "isScreenStopJB" preference is true, it also
 * registers a screen-state monitor. It then sets up the detector for the mode: modes 1 and 4
 * register singleton sensor listeners, and modes 2, 3 and 5 to 9 create a broadcast receiver that
 * is stored on the service. Every mode from 3 to 9 then calls startAlarm with the car-lock tone.
 * Finally the service gets a marker linked back to the activity.
 */
package app.antitheft.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.AntitheftActivity;
import com.telrevan.www.phoneantitheft.BackGroupService;
import com.telrevan.www.phoneantitheft.MyApplication;
import com.suyanapps.phoneantitheft.R;

import app.antitheft.guard.core.ActivityHost;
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

public class ServiceStartTask implements Runnable  {
    public final AntitheftActivity activity;
    /**
     * Holds the mode number chosen by the caller, despite its name. Only 1 and 4 select hardware
     * sensors; 2, 3 and 5 to 9 select broadcast receivers, and any other value registers nothing.
     */
    public final int sensorType;

    public ServiceStartTask(AntitheftActivity activity, int mode) {
        this.activity = activity;
        this.sensorType = mode;
    }

    @Override
    public void run() {
        // The binder is null while the service is not yet bound; in that case the whole run does
        // nothing, and the marker is not assigned either.
        BackGroupService.LocalBinder binder = activity.serviceBinder;
        if (binder != null) {
            // The mode is stored first, even for values outside 1 to 9 that register no detector.
            binder.service.mode = this.sensorType;

            // 手机屏幕是否可关闭
            if (MyApplication.instance.preferences.getBoolean("isScreenStopJB",false)) {
                BackGroupService service = binder.service;
                Context context = MyApplication.getContext();
                // The monitor is kept on the service so it can be reached after this task ends.
                // Its listener is set before the receiver is registered, so the screen-state
                // checks below find it non-null.
                ScreenMonitor screenMonitor = new ScreenMonitor(context);
                service.screenMonitor = screenMonitor;
                screenMonitor.listener = new ServiceCallback(service, context);
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_USER_PRESENT);
                // Registration goes through the context the monitor was built with, which is the
                // application context obtained above.
                screenMonitor.context.registerReceiver(screenMonitor.screenReceiver, filter);
                // The current screen state is checked once here, because the screen on and off
                // broadcasts only report later changes. Both branches only log, and only when a
                // listener is attached; it always is at this point.
                if (((PowerManager) screenMonitor.context.getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
                    if (screenMonitor.listener != null) {
                        Log.v("\u6253\u5370\u5427", "\u5c4f\u5e55\u6253\u5f00\u4e86");
                    }
                } else {
                    if (screenMonitor.listener != null) {
                        Log.v("\u6253\u5370\u5427", "\u5c4f\u5e55\u5173\u95ed\u4e86");
                    }
                }
            }

            // 创建报警对象并完成初始化, 开启传感器
            switch (this.sensorType) {
                case 1: { // 距离传感器监测
                    // The static appContext is assigned before getInstance, so both the singleton
                    // and the Toast below use the service's context.
                    Context context = ProximitySensorListener.appContext = binder.service.context;
                    ProximitySensorListener proximityListener = ProximitySensorListener.getInstance();
                    // The registered flag makes a second run in mode 1 a no-op, so the listener is
                    // never registered twice.
                    if (proximityListener.registered) {
                        break;
                    }
                    // The flag is set before the sensor lookup. As a result, a device without a
                    // proximity sensor stays marked as registered, and later runs skip both the
                    // registration and the Toast.
                    proximityListener.registered = true;
                    Sensor defaultSensor = (proximityListener.sensorManager = (SensorManager) context.getApplicationContext()
                            .getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_PROXIMITY);
                    if (defaultSensor != null) {
                        // The near counter starts at zero for each newly registered session.
                        proximityListener.nearCount = 0;
                        proximityListener.sensorManager.registerListener(proximityListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
                        break;
                    }
                    // Reached only when getDefaultSensor returns null, which means the device
                    // reports no proximity sensor.
                    Toast.makeText(ProximitySensorListener.appContext,
                            "\u62b1\u6b49\uff0c\u60a8\u7684\u624b\u673a\u6ca1\u6709\u8ddd\u79bb\u4f20\u611f\u5668\uff01\uff01\uff01",
                            Toast.LENGTH_LONG).show();
                    break;
                }
                case 2: { // 是否开启耳机插拔报警
                    BackGroupService service = binder.service;
                    // Each run creates a fresh receiver and stores it in the service field, where
                    // it replaces any earlier instance. Mode 2 registers the receiver but makes no
                    // startAlarm call.
                    service.headsetReceiver = new HeadsetPlugReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(Intent.ACTION_HEADSET_PLUG);
                    service.registerReceiver(service.headsetReceiver, filter);
                    break;
                }
                case 3: { // 充电口监测
                    BackGroupService service = binder.service;
                    service.chargingReceiver = new ChargingReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(Intent.ACTION_POWER_CONNECTED);
                    filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                    service.registerReceiver(service.chargingReceiver, filter);
                    // After the receiver is registered, startAlarm is called with the car-lock
                    // tone and false; modes 4 to 9 use the same call.
                    service.chargingReceiver.startAlarm(R.raw.tone0_car_lock, false);
                    break;
                }
                case 4: { // 陀螺仪监测
                    Context context = GyroscopeMonitor.appContext = binder.service.context;
                    GyroscopeMonitor gyroscopeMonitor = GyroscopeMonitor.getInstance();
                    // This is the same once-only guard as in mode 1. Unlike mode 1, the startAlarm
                    // call further down sits outside the guard, so it runs on every run, even on
                    // devices without a gyroscope.
                    if (!gyroscopeMonitor.registered) {
                        gyroscopeMonitor.registered = true;
                        Log.v("gyroscopeSensor", "\u5f00\u59cb\u76d1\u542c\u4f20\u611f\u5668");
                        Sensor defaultSensor = (gyroscopeMonitor.sensorManager = (SensorManager) context.getApplicationContext()
                                .getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                        if (defaultSensor != null) {
                            Log.v("gyroscopeSensor",
                                    "\u68c0\u6d4b\u51fa\u60a8\u6709\u9640\u87ba\u4eea\u4f20\u611f\u5668");
                            gyroscopeMonitor.sensorManager.registerListener(gyroscopeMonitor, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
                        } else {
                            Toast.makeText(GyroscopeMonitor.appContext,
                                    "\u62b1\u6b49\uff0c\u60a8\u7684\u624b\u673a\u6ca1\u6709\u9640\u87ba\u4eea\u4f20\u611f\u5668\uff01\uff01\uff01",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                    // Fetches the singleton again rather than reusing the local variable; both
                    // refer to the same instance.
                    GyroscopeMonitor.getInstance().startAlarm(R.raw.tone0_car_lock,false);
                    break;
                }
                case 5: { //飞行模式监测
                    BackGroupService service = binder.service;
                    service.airplaneReceiver = new AirplaneModeReceiver();
                    // Airplane mode changes arrive as a single action, so that action is passed
                    // straight to the filter's constructor.
                    IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                    service.registerReceiver(service.airplaneReceiver, filter);
                    service.airplaneReceiver.startAlarm(R.raw.tone0_car_lock,false);
                    break;
                }
                case 6: { //是否开启USB设备插拔状态
                    BackGroupService service = binder.service;
                    service.usbDiskReceiver = new UsbDiskReceiver();
                    IntentFilter filter = new IntentFilter();
                    // Covers both attach and detach, so a device plugged in or removed reaches the
                    // same receiver.
                    filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                    filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                    service.registerReceiver(service.usbDiskReceiver, filter);
                    service.usbDiskReceiver.startAlarm(R.raw.tone0_car_lock,false);
                    break;
                }
                case 7: { //是否开启蓝牙监测
                    BackGroupService service = binder.service;
                    service.bluetoothReceiver = new BluetoothReceiver();
                    IntentFilter filter = new IntentFilter();
                    // Four actions are listened to: the adapter's on/off state, the adapter's
                    // connection state, and ACL connect and disconnect of individual devices.
                    filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
                    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                    filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                    service.registerReceiver(service.bluetoothReceiver, filter);
                    Log.v("BuleToothReceiver", "\u5f00\u542f\u84dd\u7259\u6a21\u5f0f");
                    service.bluetoothReceiver.startAlarm(R.raw.tone0_car_lock,false);
                    break;
                }
                case 8: { // 开关机监测
                    BackGroupService service = binder.service;
                    service.powerReceiver = new PowerReceiver();
                    IntentFilter filter = new IntentFilter();
                    // Listens for both shutdown and reboot broadcasts.
                    filter.addAction(Intent.ACTION_SHUTDOWN);
                    filter.addAction(Intent.ACTION_REBOOT);
                    service.registerReceiver(service.powerReceiver, filter);
                    Log.v("PowerReceiver", "\u5f00\u542f\u5f00\u5173\u673a\u6a21\u5f0f");
                    service.powerReceiver.startAlarm(R.raw.tone0_car_lock,false);
                    break;
                }
                case 9: { // 是否开启wifi监测
                    BackGroupService service = binder.service;
                    service.wifiStateReceiver = new WifiReceiver();
                    // CONNECTIVITY_ACTION fires for any change in network connectivity, not only
                    // for Wi-Fi.
                    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    service.registerReceiver(service.wifiStateReceiver, filter);
                    Log.v("WiFiStateReceiver", "\u5f00\u542fwifi\u6a21\u5f0f");
                    service.wifiStateReceiver.startAlarm(R.raw.tone0_car_lock,false);
                    break;
                }
                default:
                    break;
            }

            // Runs for every mode, default included. ServiceLink is an inner class, so it needs an
            // ActivityHost instance built from this activity.
            activity.serviceBinder.service.marker = new ActivityHost(activity).new ServiceLink();
        }
    }
}
