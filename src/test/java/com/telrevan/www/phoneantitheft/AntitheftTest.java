/*
 * Exercises the antitheft guard end to end under Robolectric: AntitheftActivity opens with a mode
 * number in its Tag extra, binds to a real BackGroupService, and the service arms the receiver or
 * sensor for that mode. Each test arms a mode, lets the arming tone end with quiet, then feeds
 * broadcasts or sensor events and asks AppHost.playing which raw sound the shared AudioPlayer
 * plays. setUp clears the static monitors and player and sets the whitelist flag, so every test
 * starts unarmed and only the whitelist test sees that dialog.
 */
package com.telrevan.www.phoneantitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import com.suyanapps.phoneantitheft.R;

import app.antitheft.guard.core.ActivityHost;
import app.antitheft.receiver.GyroscopeMonitor;
import app.antitheft.receiver.ProximitySensorListener;
import b.f.a.b.util.AudioPlayer;

@RunWith(RobolectricTestRunner.class)
public class AntitheftTest {

    private Application app;
    /**
     * The service and controller from the latest arm call; closeScreen works on these, so it only
     * ever closes the most recent screen.
     */
    private BackGroupService service;
    private ActivityController<AntitheftActivity> screen;

    @Before
    public void setUp() {
        AppHost.install();
        app = RuntimeEnvironment.getApplication();
        // The monitors and the player are process-wide; a new process starts without them.
        ProximitySensorListener.instance = null;
        GyroscopeMonitor.instance = null;
        AudioPlayer.mediaPlayer = null;
        MyApplication.instance.preferences.edit().putBoolean("isDialogNotShow_whiteList", true).commit();
    }

    /** Opens the antitheft screen for a mode; the system binds it to a real BackGroupService. */
    private AntitheftActivity arm(int mode) {
        // The service is built directly and its binder registered with the shadow application, so
        // the activity's bindService connects to this instance; modes used here are 1 proximity, 2
        // headset, 3 charger, 4 gyroscope, 5 airplane, 6 USB, 7 Bluetooth, 8 shutdown and 9 Wi-Fi.
        service = Robolectric.buildService(BackGroupService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackGroupService.class), service.onBind(null));
        Intent intent = new Intent(app, AntitheftActivity.class).putExtra("Tag", mode);
        screen = Robolectric.buildActivity(AntitheftActivity.class, intent).setup();
        // Idling runs the posted connection callback, so serviceBinder and the service's mode are
        // set before the test reads them.
        AppHost.idle(0);
        return screen.get();
    }

    /** The screen closes; the system unbinds the service as its last client left. */
    private void closeScreen() {
        screen.pause().stop().destroy();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(screen.get().connection));
        // The shadow only records the unbind, so the service's onUnbind is called by hand to play
        // the system's part.
        service.onUnbind(null);
    }

    /** Lets the arming tone end. */
    private static void quiet() {
        // One second outlasts the arming tone, whose media length AppHost.install sets to 300 ms.
        AppHost.idle(1000);
        assertFalse(new AudioPlayer(RuntimeEnvironment.getApplication()).isPlaying());
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        AppHost.idle(0);
    }

    private static Sensor addSensor(int type) {
        // Sensors are added before arm, so the service finds them when it registers its listeners.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensorManager()).addSensor(sensor);
        return sensor;
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private static void sense(Sensor sensor, float... values) {
        // Delivers one event carrying the given values to every listener the shadow sensor manager
        // holds.
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
    }

    @Test
    public void screenShowsModeBindsServiceAndArmsIt() {
        // Mode 5 must title the screen for airplane mode, register the airplane receiver, and
        // leave a service marker that links back to this very activity.
        AntitheftActivity activity = arm(5);
        assertEquals(activity.getString(R.string.Airplane_Mode), ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());
        assertNotNull(activity.serviceBinder);
        assertEquals(5, service.mode);
        assertNotNull(service.airplaneReceiver);
        assertTrue(service.marker instanceof ActivityHost.ServiceLink);
        assertTrue(((ActivityHost.ServiceLink) service.marker).outer.activity == activity);
    }

    @Test
    public void closeButtonStopsAlarmAndBackOnlyCloses() {
        // After a charger alarm the close button must both stop the alarm and finish the screen;
        // on a fresh screen the back button only finishes it.
        AntitheftActivity activity = arm(3);
        quiet();
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(AppHost.playing(R.raw.baojing));
        activity.findViewById(R.id.closeAntitheft).performClick();
        assertFalse(AppHost.playing(R.raw.baojing));
        assertTrue(activity.isFinishing());

        AntitheftActivity again = arm(3);
        again.findViewById(R.id.barLeftButton).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void whitelistDialogShowsUntilDeclined() {
        // With the flag removed the whitelist dialog appears; the positive button opens
        // WhitelistCourseActivity and keeps the flag false, so the dialog shows again on the next
        // arm.
        MyApplication.instance.preferences.edit().remove("isDialogNotShow_whiteList").commit();
        AntitheftActivity activity = arm(8);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppHost.press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(WhitelistCourseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyApplication.instance.preferences.getBoolean("isDialogNotShow_whiteList", false));

        arm(8);
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(second != dialog && second.isShowing());
        AppHost.press(second, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(second.isShowing());
        assertTrue(MyApplication.instance.preferences.getBoolean("isDialogNotShow_whiteList", false));

        // The negative button stored true, so this arm shows no new dialog and the latest one is
        // still the second.
        arm(8);
        assertTrue(ShadowAlertDialog.getLatestDialog() == second);
    }

    @Test
    public void closingTheScreenDisarmsReceiversAndSensors() {
        // Mode 1 registers the proximity listener; closing must remove it from the sensor manager
        // and clear its registered flag.
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        arm(1);
        ProximitySensorListener listener = ProximitySensorListener.instance;
        assertTrue(shadowOf(sensorManager()).hasListener(listener));
        closeScreen();
        assertFalse(shadowOf(sensorManager()).hasListener(listener));
        assertFalse(listener.registered);

        // Mode 6 must leave no USB disk receiver registered after closing, and null the service's
        // field for it.
        arm(6);
        closeScreen();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof app.antitheft.receiver.UsbDiskReceiver));
        assertNull(service.usbDiskReceiver);

        // Armed again after a disarm, the proximity mode listens again.
        arm(1);
        // The instance is read again here, since re-arming may create a new listener.
        assertTrue(shadowOf(sensorManager()).hasListener(ProximitySensorListener.instance, proximity));
    }

    @Test
    public void pocketAlarmsWhenTakenOutWithTheChosenSound() {
        MyApplication.instance.preferences.edit().putInt("BaojingID", R.raw.alert3).commit();
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        arm(1);
        // Readings of 5 then 0 arm the pocket state and play the lock tone.
        sense(proximity, 5f);
        sense(proximity, 0f);
        assertTrue(AppHost.playing(R.raw.tone0_car_lock));
        quiet();
        // Once quiet, another 0 changes nothing; a reading of 5 plays the stored alert3, which is
        // still playing a second later, past its 300 ms length, so the alarm repeats.
        sense(proximity, 0f);
        assertFalse(AppHost.playing(R.raw.alert3));
        sense(proximity, 5f);
        assertTrue(AppHost.playing(R.raw.alert3));
        AppHost.idle(1000);
        assertTrue(AppHost.playing(R.raw.alert3));
    }

    @Test
    public void headphoneAlarmsOnUnplugAfterFirstEvent() {
        // The first plug event with state 1 only sets a baseline; the unplug with state 0 that
        // follows plays the alarm and shows the toast.
        arm(2);
        broadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        quiet();
        broadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        assertTrue(AppHost.playing(R.raw.baojing));
        assertEquals("耳机已拔出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargingAlarmsWhenPowerIsDisconnected() {
        // Arming mode 3 plays the lock tone first; connecting power must not alarm, only
        // disconnecting does.
        arm(3);
        assertTrue(AppHost.playing(R.raw.tone0_car_lock));
        quiet();
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertFalse(AppHost.playing(R.raw.baojing));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(AppHost.playing(R.raw.baojing));
    }

    @Test
    public void staticAlarmsWhenMoved() {
        Sensor gyroscope = addSensor(Sensor.TYPE_GYROSCOPE);
        arm(4);
        quiet();
        // Readings of at most 0.3 per axis stay below the trigger, while 0.7 on one axis sets off
        // the alarm, so the threshold lies in between.
        sense(gyroscope, 0.1f, 0.2f, -0.3f);
        assertFalse(AppHost.playing(R.raw.baojing));
        sense(gyroscope, 0f, 0.7f, 0f);
        assertTrue(AppHost.playing(R.raw.baojing));
    }

    @Test
    public void airplaneAlarmsWhenTurnedOn() {
        // A broadcast while the setting is off is ignored; the setting is switched to 1 before the
        // second broadcast, which then alarms.
        arm(5);
        quiet();
        broadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        assertFalse(AppHost.playing(R.raw.baojing));
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        broadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        assertTrue(AppHost.playing(R.raw.baojing));
    }

    @Test
    public void usbAlarmsOnDetachAfterFirstEvent() {
        // A detach before any attach is ignored; only a detach after an attach alarms.
        arm(6);
        quiet();
        broadcast(new Intent("android.hardware.usb.action.USB_DEVICE_DETACHED"));
        assertFalse(AppHost.playing(R.raw.baojing));
        broadcast(new Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED"));
        broadcast(new Intent("android.hardware.usb.action.USB_DEVICE_DETACHED"));
        assertTrue(AppHost.playing(R.raw.baojing));
    }

    @Test
    public void bluetoothAlarmsOnDisconnectAndStopsOnReconnect() {
        // A disconnect alarms; the reconnect stops the alarm and plays the lock tone again.
        arm(7);
        quiet();
        broadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        assertTrue(AppHost.playing(R.raw.baojing));
        broadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        assertFalse(AppHost.playing(R.raw.baojing));
        assertTrue(AppHost.playing(R.raw.tone0_car_lock));
    }

    @Test
    public void shutdownAlarms() {
        // A reboot broadcast does not alarm, while a shutdown broadcast does.
        arm(8);
        quiet();
        broadcast(new Intent(Intent.ACTION_REBOOT));
        assertFalse(AppHost.playing(R.raw.baojing));
        broadcast(new Intent(Intent.ACTION_SHUTDOWN));
        assertTrue(AppHost.playing(R.raw.baojing));
        // The alarm plays again when it ends; the ended player is released.
        MediaPlayer first = AudioPlayer.mediaPlayer;
        // 400 ms passes the 300 ms media length, so the first play has completed and restarted on
        // a new player, while the old one has reached END.
        AppHost.idle(400);
        assertTrue(AppHost.playing(R.raw.baojing));
        assertTrue(AudioPlayer.mediaPlayer != first);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void wifiAlarmsWhenConnectivityChangesWithoutWifi() {
        arm(9);
        quiet();
        // Mobile and Wi-Fi are both marked disconnected with no active network before the change
        // broadcast.
        AppHost.offline();
        broadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTrue(AppHost.playing(R.raw.baojing));
    }

    @Test
    public void quickUnlockStopsAlarmAndClosesScreen() {
        // With isScreenStopJB set the service creates a screen monitor; a USER_PRESENT broadcast
        // shows the unlocked toast and stops the alarm at once.
        MyApplication.instance.preferences.edit().putBoolean("isScreenStopJB", true).commit();
        AntitheftActivity activity = arm(3);
        assertNotNull(service.screenMonitor);
        quiet();
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(AppHost.playing(R.raw.baojing));
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(activity.getString(R.string.Unlocked), ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.playing(R.raw.baojing));
        // Two seconds later the alarm must still be off and the screen finishing.
        AppHost.idle(2000);
        assertFalse(AppHost.playing(R.raw.baojing));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutQuickUnlockTheScreenIsNotWatched() {
        // Without that preference, no screen monitor is created.
        arm(3);
        assertNull(service.screenMonitor);
    }
}
