/*
 * Screen shown while a mode is armed. It reads the mode from the "Tag" extra, shows that mode's
 * name and image, and binds BackGroupService. Once connected, it runs ServiceStartTask for that
 * mode. Unbinding in onDestroy lets the service drop its monitors. A background-whitelist prompt
 * appears unless the stored flag says not to.
 */
package com.telrevan.www.phoneantitheft;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.antitheft.ui.AntitheftCloseListener;
import app.antitheft.ui.FinishActivityListener;
import app.antitheft.ui.ServiceStartTask;
import app.antitheft.ui.WhitelistDialogConfirmListener;
import app.antitheft.ui.WhitelistOpenListener;
import app.widget.dialog.ConfirmDialog;

import com.suyanapps.phoneantitheft.R;

//防盗界面：绑定后台服务并开启所选模式的监测，界面关闭即解除
public class AntitheftActivity extends AppCompatActivity {

    /**
     * Null until the connection reports in, and null again after a disconnect, so code using it
     * must check.
     */
    public BackGroupService.LocalBinder serviceBinder;
    public int mode;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder = (BackGroupService.LocalBinder) service;
            // The task runs only after the binder is stored; mode is already set, because onCreate
            // reads it before binding.
            new ServiceStartTask(AntitheftActivity.this, mode).run();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBinder = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antitheft);
        // Defaults to 0 when the extra is missing. That is outside 1..9, so the title and image
        // stay as the layout sets them.
        mode = getIntent().getIntExtra("Tag", 0);

        ImageButton barLeftButton = findViewById(R.id.barLeftButton);
        findViewById(R.id.barLeftTextView).setVisibility(View.GONE);
        findViewById(R.id.barRightTextView).setVisibility(View.GONE);
        findViewById(R.id.barRightButton).setVisibility(View.GONE);
        findViewById(R.id.barRightButton2).setVisibility(View.GONE);
        barLeftButton.setImageResource(R.drawable.btn_navbar_back_white);
        barLeftButton.setOnClickListener(new FinishActivityListener(this));
        TextView titleText = findViewById(R.id.bartitleText);
        TextView modeText = findViewById(R.id.antitheftTextView);
        // Tags run from 1 to 9 and the arrays from 0, so tag 3 shows modeNames[2] and
        // modeImages[2].
        if (mode >= 1 && mode <= 9) {
            titleText.setText(MainActivity.modeNames(this)[mode - 1]);
            ((ImageView) findViewById(R.id.antitheftImageView)).setImageResource(MainActivity.modeImages[mode - 1]);
        }
        modeText.setText("防盗已开启");
        findViewById(R.id.closeAntitheft).setOnClickListener(new AntitheftCloseListener(this));

        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected arrives later on the
        // main thread.
        bindService(new Intent(this, BackGroupService.class), connection, BIND_AUTO_CREATE);

        // The prompt appears while "isDialogNotShow_whiteList" is false, which is also the default
        // when nothing is stored.
        if (!MyApplication.instance.preferences.getBoolean("isDialogNotShow_whiteList", false)) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.title = "温馨提示";
            dialog.message = "为了让防盗在后台持续运行，请把本应用加入手机的后台白名单";
            dialog.setPositiveButton("去设置", new WhitelistOpenListener(this));
            dialog.setNegativeButton("不再提示", new WhitelistDialogConfirmListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the bindService in onCreate; once no client is bound, the service's onUnbind
        // unregisters its monitors.
        unbindService(connection);
        super.onDestroy();
    }
}
