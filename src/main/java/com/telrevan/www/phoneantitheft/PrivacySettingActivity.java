/*
 * Shows a privacy settings screen with a fixed three-row list. Row 0 has a switch that toggles the
 * "isGeXingHua" boolean in the "save" preferences, which defaults to true. Rows 1 and 2 are plain
 * labelled rows, and PrivacyItemClickListener handles taps on the list. The adapter inflates a new
 * row on each getView call and re-reads the preference for row 0 each time. That is why the
 * notifyDataSetChanged after a toggle redraws the switch from the stored state.
 */
package com.telrevan.www.phoneantitheft;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.antitheft.ui.PrivacyFinishListener;
import app.antitheft.ui.PrivacyItemClickListener;

import com.suyanapps.phoneantitheft.R;

public class PrivacySettingActivity extends AppCompatActivity {

    public TextView titleTextView;
    public ListView listView;
    /**
     * Snapshot of the stored flag, refreshed each time row 0 is built; the switch listener flips
     * this value rather than reading the preference again.
     */
    public Boolean personalizedRecommend;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        // Must be opened before the adapter is set, because getView for row 0 reads from it.
        preferences = getSharedPreferences("save", MODE_PRIVATE);

        //noinspection ConstantConditions
        ImageButton barLeftButton = findViewById(R.id.barLeftButton);
        TextView barLeftTextView = findViewById(R.id.barLeftTextView);
        ImageButton barRightButton = findViewById(R.id.barRightButton);
        ImageButton barRightButton2 = findViewById(R.id.barRightButton2);
        TextView barRightTextView = findViewById(R.id.barRightTextView);
        titleTextView = findViewById(R.id.bartitleText);
        barLeftButton.setVisibility(View.VISIBLE);
        barLeftTextView.setVisibility(View.VISIBLE);
        barRightTextView.setVisibility(View.GONE);
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        barLeftButton.setImageResource(R.drawable.back);
        barLeftTextView.setText("返回");
        barLeftTextView.setTextColor(Color.BLACK);
        titleTextView.setText("隐私设置");
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setTextSize(17.0f);
        barLeftButton.setOnClickListener(new PrivacyFinishListener(this));

        //适配全面屏手机
        Window window = getWindow();
        // Same edge-to-edge setup as the other screens: transparent status bar, with content laid
        // out beneath it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        mChildView.setFitsSystemWindows(false);//需要 dicorview  不预留空间

        listView = findViewById(R.id.listView_privacysetting);
        SettingsAdapter settingsAdapter = new SettingsAdapter();
        listView.setAdapter(settingsAdapter);
        // Clicks are told apart by position only, since the adapter has no real item objects or
        // ids.
        listView.setOnItemClickListener(new PrivacyItemClickListener(this));
    }

    /**
     * Fixed at three rows. getItem is null and getItemId is 0 for every position, so position is
     * the only key for a row.
     */
    public class SettingsAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not used, so each call inflates and binds a new row from scratch.
            View view=LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_layout_listview_privacysetting,null);
            ImageView typeImage = view.findViewById(R.id.item_imageview_PrivacySetListView);
            typeImage.setVisibility(View.GONE);
            TextView title=view.findViewById(R.id.item_textview_fileName_PrivacySetListView);
            final ImageButton setSwitch=view.findViewById(R.id.item_button_kaiguan_PrivacySetListView);
            setSwitch.setVisibility(View.GONE);
            ImageButton arrow=view.findViewById(R.id.item_button_jiantou_PrivacySetListView);
            RelativeLayout.LayoutParams controlViewParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            // Converts 60dp to pixels, rounding by adding 0.5 before the int cast. At density
            // 2.625 that is 157.5 + 0.5 = 158.0, which gives 158 px.
            controlViewParams.height=(int) (60*getResources().getDisplayMetrics().density+0.5f);
            title.setLayoutParams(controlViewParams);
            if(position==0){
                view.setEnabled(false);
                title.setText("个性化推荐");
                setSwitch.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.INVISIBLE);
                // Re-read on every bind, so a redraw always shows the committed value and
                // refreshes the snapshot the listener flips.
                personalizedRecommend=preferences.getBoolean("isGeXingHua",true);
                setSwitch.setSelected(personalizedRecommend);
                setSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the snapshot and commits it synchronously. notifyDataSetChanged
                        // then rebinds row 0, which reloads personalizedRecommend from the new
                        // stored value, so the next tap flips from there.
                        Boolean toggled =!personalizedRecommend;
                        setSwitch.setSelected(toggled);
                        preferences.edit().putBoolean("isGeXingHua",toggled).commit();
                        SettingsAdapter adapter = (SettingsAdapter) listView.getAdapter();
                        adapter.notifyDataSetChanged();
                    }
                });
            }else if(position==1){
                title.setText("用户协议");
            }else if(position==2){
                title.setText("隐私政策");
            }
            return view;
        }
    }
}
