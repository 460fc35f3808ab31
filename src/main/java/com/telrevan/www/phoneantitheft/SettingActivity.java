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
    public LinearLayout bannerView;

    //已购买专业版时不显示横幅广告
    @Override
    public ViewGroup getBannerContainer() {
        if (new ProDateChecker().isProDateValid())
            return null;
        // The container is looked up once and reused on later calls.
        if (bannerView == null) {
            bannerView = (LinearLayout) findViewById(R.id.Banner_settingActivity);
        }
        return bannerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Draws the layout under a transparent status bar. The translucent flag must be cleared
        // and the bar-background flag added, or setStatusBarColor has no visible effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This must run after setContentView, since the content frame has no child before then.
        // With fitsSystemWindows off, no status-bar padding is added, so the layout itself must
        // leave room at the top.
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
        barLeftButton.setVisibility(android.view.View.VISIBLE);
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
        // The adapter always has six rows, so the item click listener and getView must agree on
        // what each position means.
        listView.setAdapter(new SettingAdapter());
        //列表监听
        listView.setOnItemClickListener(new SettingItemClickListener(this));

    }

    //有网络时打开邮件客户端发送反馈，否则在对话框中显示邮箱地址
    public static void sendFeedback(SettingActivity settingdActivity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) settingdActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any network in the CONNECTED state counts; whether the mail address can actually be
        // reached is not checked.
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
            // ACTION_SENDTO with a mailto URI is offered only to apps that handle that scheme. If
            // none is installed, startActivity throws and a toast is shown instead.
            Intent intent=new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@apps.example"));
            // The subject reads "Feedback-" followed by the app name.
            intent.putExtra(Intent.EXTRA_SUBJECT,"Feedback"+"-"+settingdActivity.getString(com.qq.e.R.string.app_name));
            // The body is the market label, a colon and a line break, then the feedback text.
            intent.putExtra(Intent.EXTRA_TEXT,settingdActivity.getString(R.string.Application_Market)+":"+"\n"+settingdActivity.getString(R.string.Feedback));
            try{
                settingdActivity.startActivity(intent);
            }catch (ActivityNotFoundException e){
                Toast.makeText(MyApplication.getContext(),settingdActivity.getString(R.string.Have_not_Mailbox),Toast.LENGTH_SHORT).show();
            }
        } else {

            // Offline fallback: the address is shown with a copy button, and the cancel listener
            // receives the dialog so it can close it.
            MessageDialog aldg = new MessageDialog(settingdActivity);
            aldg.title = "邮箱";
            aldg.message = "feedback@apps.example";
            aldg.positiveText = "复制";
            aldg.positiveListener = new SettingCopyEmailListener(settingdActivity);
            aldg.negativeText = "取消";
            aldg.negativeListener = new SettingDialogDismissListener(settingdActivity, aldg);
            aldg.show();
        }
    }

    /**
     * Rows are 0 praise, 1 quick unlock switch, 2 alarm settings, 3 feedback, 4 privacy and 5
     * help. getItem and getItemId carry no data, so clicks are told apart by position only.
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
            return (long) 0.0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
            // A fresh row is inflated on every call and the recycled view is ignored, so no state
            // carries over from another row.
            View view1 = mInflater.inflate(R.layout.item_layout_listview_setting, null);
            TextView tv_Name = view1.findViewById(R.id.text_name_cell);
            ImageView image = view1.findViewById(R.id.item_jiantou_cell);
            ImageButton imagek = view1.findViewById(R.id.item_kaiguanBtn_cell);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tv_Name.getLayoutParams());
            float d = getResources().getDisplayMetrics().density;
            // Converts 60 dp to pixels with rounding. At density 2.625, 157.5 + 0.5 gives 158.
            layoutParams.height = (int) (60 * d + 0.5f);
            tv_Name.setLayoutParams(layoutParams);

            if (position == 0) {
                tv_Name.setText(getString(R.string.Give_us_praise));
            } else if (position == 1) {
                tv_Name.setText(getString(R.string.Quick_unlock));
                image.setVisibility(View.INVISIBLE);
                imagek.setVisibility(View.VISIBLE);
                // The switch shows the stored flag "isScreenStopJB" and is off when the flag is
                // unset.
                imagek.setSelected(MyApplication.instance.preferences.getBoolean("isScreenStopJB", false));
                imagek.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        // Turning the switch on needs confirmation. The dialog cannot be
                        // cancelled, so one of its two buttons must be chosen, and Disagree gets
                        // the switch so it can revert it. Turning it off writes false at once with
                        // a synchronous commit.
                        if (!imagek.isSelected()) {
                            String TurnOnTips = getString(R.string.UnlockedScreenTips);
                            final ConfirmDialog aldg = new ConfirmDialog(SettingActivity.this);
                            aldg.title = "温馨提示";
                            aldg.message = TurnOnTips;
                            aldg.setCancelable(false);
                            aldg.setPositiveButton(getString(R.string.Agree), new ScreenStopSettingListener(SettingActivity.this, aldg));
                            aldg.setNegativeButton(getString(R.string.Disagree), new ResetSwitchDialogListener(SettingActivity.this, imagek, aldg));
                            aldg.show();
                        } else {
                            MyApplication.instance.preferences.edit().putBoolean("isScreenStopJB", false).commit();
                        }
                        // This runs in both branches, so the switch shows on while the dialog is
                        // still open; true is not written to the preference here.
                        imagek.setSelected(!imagek.isSelected());
                    }
                });
            } else if (position == 2) {
                tv_Name.setText(getString(R.string.Alarm_settings));
            } else if (position == 3) {
                tv_Name.setText(getString(R.string.Feedback));
            } else if (position == 4) {
                tv_Name.setText("隐私设置");
            } else {
                tv_Name.setText("帮助");
            }
            return view1;
        }
    }
}
