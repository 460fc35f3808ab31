/*
 * Rating-button handler that first checks for a connected network. If one is found, it opens the
 * app's own store page through a market: URI. When offline, it shows a MessageDialog asking for a
 * rating, whose single button just closes it.
 */
package app.antitheft.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.telrevan.www.phoneantitheft.SettingActivity;
import com.suyanapps.phoneantitheft.R;

import app.widget.dialog.MessageDialog;

public class SettingRateListener implements View.OnClickListener
{
    public final SettingActivity activity;

    public SettingRateListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // any connected network opens the market page, otherwise a dialog is shown
        boolean isConnect = false;
        ConnectivityManager cm = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or a null network list leaves isConnect false, which
        // selects the offline dialog.
        if (cm != null) {
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                int length = infos.length;
                for (int i = 0; i < length; i++) {
                    // The loop stops at the first network in CONNECTED state, since one is enough.
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnect = true;
                        break;
                    }
                }
            }
        }
        MessageDialog dialog;
        if (isConnect)
        {
            // The URI ends with getPackageName(), so the page shown is this installed package's
            // listing.
            Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The NEW_TASK flag lets the store app open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try
            {
                this.activity.startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                // Thrown when no installed app handles market: URIs; the toast uses the
                // application context from MyApplication.
                Toast.makeText(MyApplication.getContext(), this.activity.getString(R.string.Have_not_ApplicationMarket), Toast.LENGTH_SHORT).show();
            }
        } else {
            dialog = new MessageDialog(this.activity);
            dialog.title = "给我评分";
            dialog.message = "非常感谢您的喜欢，欢迎到应用市场给个好评哦！！！";
            // The anonymous listener can read dialog because it is assigned only once above, which
            // makes it effectively final.
            MessageDialog.ActionListener listener = new MessageDialog.ActionListener() {

                @Override
                public void onAction()
                {
                    dialog.cancel();
                }
            };
            dialog.positiveText = "好的";
            dialog.positiveListener = listener;
            dialog.show();
        }
    }
}
