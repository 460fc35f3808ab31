/*
 * Home screen. It sets up the title bar with a tips link and a settings link, and lists the nine
 * modes from modeNames and modeImages. A row tap goes to MainActivityRef with the row position.
 * AntitheftActivity reads the same two sources at tag minus one, so both must keep the same order
 * and length.
 */
package com.telrevan.www.phoneantitheft;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.antitheft.ui.ExitDialogClickListener;
import app.antitheft.ui.MainActivityRef;
import app.antitheft.ui.SettingsOpenListener;

import com.suyanapps.phoneantitheft.R;
import com.telrevan.www.phoneantitheft.Adapter.LightAdapter;

//主界面：九种防盗模式
public class MainActivity extends AppCompatActivity {

    public ListView listView;
    /**
     * Order matches modeNames entry by entry: row i shows modeNames[i] with modeImages[i].
     */
    public static final int[] modeImages = {
            R.drawable.img_detail_pocket_banner,
            R.drawable.img_detail_earphone_banner,
            R.drawable.img_detail_charge_banner,
            R.drawable.img_detail_desktop_banner,
            R.drawable.img_detail_airplane_banner,
            R.drawable.img_detail_disk_banner,
            R.drawable.img_detail_bluetooth_banner,
            R.drawable.img_detail_power_banner,
            R.drawable.img_detail_wifi_banner};

    //模式名称，下标为模式标签减一
    public static String[] modeNames(Context context) {
        // Built fresh on each call from the context's resources, so the names follow the current
        // locale, except the last two, which are fixed text.
        return new String[]{
                context.getString(R.string.Pocket_Mode),
                context.getString(R.string.Headphone_Mode),
                context.getString(R.string.Charging_Mode),
                context.getString(R.string.Static_Mode),
                context.getString(R.string.Airplane_Mode),
                context.getString(R.string.U_Disk_Mode),
                context.getString(R.string.Bluetooth_Mode),
                "关机模式",
                "WiFi模式"};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView titleText = findViewById(R.id.bartitleText);
        TextView tipsText = findViewById(R.id.barLeftTextView);
        TextView settingText = findViewById(R.id.barRightTextView);
        // The shared title bar hides its three buttons here, leaving the title and the two text
        // links.
        findViewById(R.id.barLeftButton).setVisibility(View.GONE);
        findViewById(R.id.barRightButton).setVisibility(View.GONE);
        findViewById(R.id.barRightButton2).setVisibility(View.GONE);
        titleText.setText(getString(R.string.app_name));
        tipsText.setText(getString(R.string.Tips));
        tipsText.setOnClickListener(new ExitDialogClickListener(this));
        settingText.setText(getString(R.string.Settings));
        settingText.setOnClickListener(new SettingsOpenListener(this));

        listView = findViewById(R.id.mainListView);
        // Both arrays hold nine entries, so the adapter's row count, taken from names, matches the
        // image array.
        listView.setAdapter(new LightAdapter(modeNames(this), modeImages, new MainActivityRef(this)));
    }
}
