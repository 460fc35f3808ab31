/*
 * Holds a broadcast receiver for screen-on, screen-off and unlock events. On and off are only
 * logged. On unlock, the listener is treated as a ServiceCallback: a toast is shown, its warn
 * service is started, and the activity reached through the service's marker is finished. The
 * receiver is an inner class, so it reads the monitor's listener field at each broadcast.
 */
package app.antitheft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.suyanapps.phoneantitheft.R;

import java.util.Objects;

import app.antitheft.guard.core.ActivityHost;
import app.antitheft.ui.ServiceCallback;

/**
 * 屏幕状态监听器，包括：解锁、关屏、开屏事件的通知机制
 */
public class ScreenMonitor {
    public Context context;
    public ScreenMonitor.ScreenListener listener;
    public ScreenMonitor.ScreenReceiver screenReceiver;

    /**
     * Only creates the receiver; it is not registered with the context here.
     */
    public ScreenMonitor(Context context) {
        this.context = context;
        screenReceiver = new ScreenMonitor.ScreenReceiver();
    }


    public class ScreenReceiver extends BroadcastReceiver {

        public String action = null;


        public ScreenReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();

            if (Intent.ACTION_SCREEN_ON.equals(action)) { //开屏
                // Throws NullPointerException when no listener has been set, before anything is
                // logged.
                Objects.requireNonNull(listener);

                Log.v("打印吧", "屏幕打开了");


            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { //锁屏
                Objects.requireNonNull(listener);
                Log.v("打印吧", "屏幕关闭了");

            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { //解锁
                // This cast fails unless listener is a ServiceCallback, and the later cast
                // requires service.marker to be an ActivityHost.ServiceLink.
                ServiceCallback callback = ((ServiceCallback) listener);
                Toast.makeText(callback.context, callback.service.getString(R.string.Unlocked), Toast.LENGTH_SHORT).show();

                Log.v("打印吧", "解锁了");
                callback.service.new WarnController().startWarnService();
                ((ActivityHost.ServiceLink) callback.service.marker).outer.activity.finish();
            }
        }
    }

    public interface ScreenListener {

    }
}
