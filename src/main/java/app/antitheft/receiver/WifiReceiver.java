/*
 * Checks, on each broadcast it receives, whether the active network uses Wi-Fi, and sounds the
 * configured alarm when it does not. The intent's contents are never read, because connectivity is
 * queried afresh from ConnectivityManager every time. onWifiLost is the shared path for both no
 * network and a network that is not Wi-Fi.
 */
package app.antitheft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.suyanapps.phoneantitheft.R;
import b.f.a.b.util.AudioPlayer;

public class WifiReceiver extends BroadcastReceiver {
    public Context context;
    public WifiReceiver() {
        context = MyApplication.getContext();
    }

    public AudioPlayer alarmPlayer;
    /**
     * Returns at once while a sound is playing, so repeated non-Wi-Fi broadcasts do not restart
     * it; loop only governs the replay from the completion listener.
     */
    public void startAlarm(int audioId, boolean loop) {
        if (alarmPlayer == null) {
            alarmPlayer = new AudioPlayer(context);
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

    public final void onWifiLost() {
        Toast.makeText(context, "WiFi已断开yi", Toast.LENGTH_SHORT).show();
        startAlarm(MyApplication.instance.preferences.getInt("BaojingID",R.raw.baojing),true);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // The service comes from the broadcast's context, whereas the toasts use the Application
        // context stored at construction.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();

        if (activeNetwork != null) {
            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork);

            // A null capabilities object counts as not Wi-Fi; for example, an active cellular
            // network with no Wi-Fi transport goes to onWifiLost.
            if (capabilities!= null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // WiFi已连接
                Toast.makeText(this.context, "WiFi已连接", Toast.LENGTH_SHORT).show();
            } else {
                // 当前网络不是WiFi
                onWifiLost();
            }
        } else {
            // 无网络连接
            onWifiLost();
        }
    }
}
