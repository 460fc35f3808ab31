/*
 * Shows the settings screen: a toolbar with only a back button, above a fixed six-row list of
 * options, drawn edge to edge under a transparent status bar. onCreate builds the window, toolbar
 * and list, and hands back-button and row clicks to outside listener objects. The inner adapter
 * draws each row and wires the quick-unlock switch straight to the shared preference flag
 * "isScreenStopJB". sendFeedback is a static entry point taking the activity; it launches a mail
 * client when any network reports itself connected and otherwise shows the address in a dialog.
 * The banner slot is withheld once the pro date check passes.
 */
package com.telrevan.www.phoneantitheft;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.MessageDialog;
import app.antitheft.ui.ResetSwitchDialogListener;
import app.antitheft.ui.SettingFinishListener;
import app.antitheft.ui.SettingItemClickListener;
import app.antitheft.ui.SettingCopyEmailListener;
import app.antitheft.ui.SettingDialogDismissListener;
import app.antitheft.ui.ScreenStopSettingListener;
import b.f.a.b.util.ProDateChecker;

import com.telrevan.www.mycommon.BaseCommonActivity;
import com.suyanapps.phoneantitheft.R;

public class SettingActivity extends BaseCommonActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView titleText;
    /**
     * Banner container, looked up on the first request by getBannerContainer and reused after
     * that.
     */
    public LinearLayout bannerView;

    //已购买专业版时不显示横幅广告
    @Override
    public ViewGroup getBannerContainer() {
        // A valid pro date means no banner: returning null gives the base class no container, and
        // the view is never looked up.
        if (new ProDateChecker().isProDateValid())
            return null;
        if (bannerView == null) {
            bannerView = findViewById(R.id.Banner_settingActivity);
        }
        return bannerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Draws content under the status bar. The translucent flag is cleared so that a bar colour
        // can be set, the layout flags extend content to the top edge, and the system-bar
        // background flag lets setStatusBarColor make the bar transparent.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The first child of the content frame is the inflated layout root; turning off
        // fitsSystemWindows stops it padding itself below the status bar, so the layout really
        // starts at the top.
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        mChildView.setFitsSystemWindows(false);

        //TooBar控件引用
        ImageButton barLeftButton = findViewById(R.id.barLeftButton);
        TextView barLeftTextView = findViewById(R.id.barLeftTextView);
        ImageButton barRightButton = findViewById(R.id.barRightButton);
        ImageButton barRightButton2 = findViewById(R.id.barRightButton2);
        TextView barRightTextView = findViewById(R.id.barRightTextView);
        titleText = findViewById(R.id.bartitleText);
        titleText.setTextSize(20);
        ///TooBar控件样式
        //左右控件显示
        barLeftButton.setVisibility(View.VISIBLE);
        // Only the back image button stays visible; the text label set below remains hidden.
        barLeftTextView.setVisibility(View.GONE);
        barRightTextView.setVisibility(View.GONE);
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        //左右控件样式
        barLeftButton.setImageResource(R.drawable.btn_navbar_back_white);
        barLeftTextView.setText(getString(R.string.back));
        titleText.setText(getString(R.string.Settings));
        //左右控件监听
        barLeftButton.setOnClickListener(new SettingFinishListener(this));

        //菜单列表显示
        ListView listView = findViewById(R.id.listView_fragmentsetting);
        // Rows carry no item data (null items, id 0), so the click listener can only tell options
        // apart by position, in the order the adapter draws them.
        listView.setAdapter(new SettingAdapter());
        //列表监听
        listView.setOnItemClickListener(new SettingItemClickListener(this));

    }

    //有网络时打开邮件客户端发送反馈，否则在对话框中显示邮箱地址
    public static void sendFeedback(SettingActivity activity) {
        // The device counts as online when any network reports CONNECTED; a missing service or a
        // null list leaves the flag false and falls through to the dialog.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isHaveInternet = false;
        if (connectivityManager != null) {
            NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        isHaveInternet = true;
                        break;
                    }
                }
            }
        }
        if (isHaveInternet) {
            // ACTION_SENDTO with a mailto URI targets mail apps; the subject is "Feedback-" plus
            // the app name, and the body is the market label, a colon, a newline and the feedback
            // label.
            Intent intent=new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@apps.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT,"Feedback"+"-"+activity.getString(com.qq.e.R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT,activity.getString(R.string.Application_Market)+":"+"\n"+activity.getString(R.string.Feedback));
            try{
                activity.startActivity(intent);
            }catch (ActivityNotFoundException e){
                Toast.makeText(MyApplication.getContext(),activity.getString(R.string.Have_not_Mailbox),Toast.LENGTH_SHORT).show();
            }
        } else {

            // Offline path: the address is shown in a dialog whose positive button copies it and
            // whose negative button dismisses, each through its own listener.
            MessageDialog dialog = new MessageDialog(activity);
            dialog.title = "邮箱";
            dialog.message = "feedback@apps.example";
            dialog.positiveText = "复制";
            dialog.positiveListener = new SettingCopyEmailListener(activity);
            dialog.negativeText = "取消";
            dialog.negativeListener = new SettingDialogDismissListener(activity, dialog);
            dialog.show();
        }
    }

    /**
     * Fixed six-row adapter: positions 0 to 4 each get their own label, and any other position
     * (only 5 with this count) gets the last label. A fresh row view is inflated on every call.
     */
    public class SettingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
            View view1 = mInflater.inflate(R.layout.item_layout_listview_setting, null);
            TextView nameText = view1.findViewById(R.id.text_name_cell);
            ImageView image = view1.findViewById(R.id.item_jiantou_cell);
            ImageButton switchButton = view1.findViewById(R.id.item_kaiguanBtn_cell);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) nameText.getLayoutParams());
            float d = getResources().getDisplayMetrics().density;
            // Converts 60 dp to pixels, rounding to the nearest pixel: density 2.0 gives 120.5,
            // cast to 120; density 2.75 gives 165.5, cast to 165.
            layoutParams.height = (int) (60 * d + 0.5f);
            nameText.setLayoutParams(layoutParams);

            if (position == 0) {
                nameText.setText(getString(R.string.Give_us_praise));
            } else if (position == 1) {
                nameText.setText(getString(R.string.Quick_unlock));
                // This row swaps the arrow for an on/off switch whose selected state mirrors the
                // stored isScreenStopJB flag, which defaults to off.
                image.setVisibility(View.INVISIBLE);
                switchButton.setVisibility(View.VISIBLE);
                switchButton.setSelected(MyApplication.instance.preferences.getBoolean("isScreenStopJB", false));
                switchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Turning on needs consent: a non-cancelable dialog offers agree, handled
                        // by the screen-stop listener, or disagree, handled by a listener that is
                        // given the switch. Turning off writes false at once with a synchronous
                        // commit.
                        if (!switchButton.isSelected()) {
                            final ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
                            dialog.title = "温馨提示";
                            dialog.message = getString(R.string.UnlockedScreenTips);
                            dialog.setCancelable(false);
                            dialog.setPositiveButton(getString(R.string.Agree), new ScreenStopSettingListener(SettingActivity.this, dialog));
                            dialog.setNegativeButton(getString(R.string.Disagree), new ResetSwitchDialogListener(SettingActivity.this, switchButton, dialog));
                            dialog.show();
                        } else {
                            MyApplication.instance.preferences.edit().putBoolean("isScreenStopJB", false).commit();
                        }
                        // Runs after either branch, so the switch's visual state flips on every
                        // tap, whichever path was taken.
                        switchButton.setSelected(!switchButton.isSelected());
                    }
                });
            } else if (position == 2) {
                nameText.setText(getString(R.string.Alarm_settings));
            } else if (position == 3) {
                nameText.setText(getString(R.string.Feedback));
            } else if (position == 4) {
                nameText.setText("隐私设置");
            } else {
                nameText.setText("帮助");
            }
            return view1;
        }
    }
}
