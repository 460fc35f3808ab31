/*
 * Shows a detail screen for one anti-theft mode, chosen by the integer "Tag" intent extra, with a
 * title, tip text and two images picked per mode. A banner container is offered to the base class
 * only while ProDateChecker reports no valid pro date. The start button hands off to
 * ModeStartListener. Permission results come back through onRequestPermissionsResult into
 * PermissionUtil, which calls permissionCallback. On a full grant that callback opens
 * AntitheftActivity with the same mode; on a denial or rationale result it shows a dialog that
 * leads to the app's system settings page.
 */
package com.telrevan.www.phoneantitheft;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.antitheft.ui.ModeFinishListener;
import app.antitheft.ui.ModeStartListener;
import b.f.a.b.util.PermissionUtil;
import b.f.a.b.util.ProDateChecker;
import app.widget.dialog.ConfirmDialog;

import com.bumptech.glide.Glide;
import com.telrevan.www.mycommon.BaseCommonActivity;
import com.suyanapps.phoneantitheft.R;

import java.util.ArrayList;

public class ModeActivity extends BaseCommonActivity {
    /**
     * Static, so every instance in the process shares it. onCreate overwrites it from the intent,
     * and onAllGranted reads it back to forward the mode, so a later ModeActivity changes what an
     * earlier one's callback sends.
     */
    public static int mode=0;
    public ImageView backgroundImageView;
    public TextView titleTextView;
    public ImageView modeImageView;
    public TextView modeTextView;
    /**
     * Cached banner container, looked up the first time getBannerContainer needs it.
     */
    public LinearLayout bannerLayout;

    /**
     * Gives the base class the Banner_modeActivity view when the pro date is not valid, finding it
     * once and reusing it after that. Returns null while the pro date is valid, so no banner slot
     * is supplied then.
     */
    @Override
    public ViewGroup getBannerContainer() {
        if(!new ProDateChecker().isProDateValid()){
            if (bannerLayout==null) {
                bannerLayout=findViewById(R.id.Banner_modeActivity);
            }
            return bannerLayout;
        }else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        // Lets the layout draw behind a transparent status bar. Clearing the translucent flag and
        // adding the system-bar-backgrounds flag is what lets setStatusBarColor take effect, and
        // the stable/fullscreen UI flags extend the content under the bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        mChildView.setFitsSystemWindows(false);//需要 dicorview  不预留空间

        //noinspection ConstantConditions
        ImageButton barLeftButton=findViewById(R.id.barLeftButton);
        TextView barLeftTextView=findViewById(R.id.barLeftTextView);
        ImageButton barRightButton=findViewById(R.id.barRightButton);
        ImageButton barRightButton2=findViewById(R.id.barRightButton2);
        TextView barRightTextView=findViewById(R.id.barRightTextView);
        titleTextView=findViewById(R.id.bartitleText);
        // The title is enlarged here, before the mode switch below sets its text.
        titleTextView.setTextSize(20.0f);
        barLeftButton.setVisibility(View.VISIBLE);
        barLeftTextView.setVisibility(View.GONE);
        barRightTextView.setVisibility(View.GONE);
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        barLeftButton.setImageResource(R.drawable.btn_navbar_back_white);
        barLeftTextView.setText(getString(R.string.back));
        // Placeholder only: every branch of the mode switch below, including default, replaces
        // this title.
        titleTextView.setText("");
        barLeftButton.setOnClickListener(new ModeFinishListener(this));

        //获取点击的模式标签
        mode=getIntent().getIntExtra("Tag",0);

        backgroundImageView=findViewById(R.id.backgoundImageView);
        modeImageView=findViewById(R.id.modeImageView);
        modeTextView=findViewById(R.id.modeTextView);
        // A missing extra gives 0, which, like any value outside 1 to 9, falls to the default
        // branch and shows the same airplane-mode content as case 5.
        switch (mode){
            case 1:{
                titleTextView.setText(getString(R.string.Pocket_Mode));
                modeTextView.setText(getString(R.string.Pocket_Mode_Tips));
                // Glide loads each drawable into its ImageView and ties the request to this
                // activity's lifecycle.
                Glide.with(this).load(R.drawable.img_detail_pocket_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_pocket_banner).into(modeImageView);
                break;
            }
            case 2:{
                titleTextView.setText(getString(R.string.Headphone_Mode));
                modeTextView.setText(getString(R.string.Headphone_Mode_Tips));
                Glide.with(this).load(R.drawable.img_detail_earphone_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_earphone_banner).into(modeImageView);
                break;
            }
            case 3:{
                titleTextView.setText(getString(R.string.Charging_Mode));
                modeTextView.setText(getString(R.string.Charging_Mode_Tips));
                Glide.with(this).load(R.drawable.img_detail_charge_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_charge_banner).into(modeImageView);
                break;
            }
            case 4:{
                titleTextView.setText(getString(R.string.Static_Mode));
                modeTextView.setText(getString(R.string.Static_Mode_Tips));
                Glide.with(this).load(R.drawable.img_detail_desktop_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_desktop_banner).into(modeImageView);
                break;
            }
            case 5:{
                titleTextView.setText(getString(R.string.Airplane_Mode));
                modeTextView.setText(getString(R.string.Airplane_Mode_Tips));
                Glide.with(this).load(R.drawable.img_detail_airplane_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_airplane_banner).into(modeImageView);
                break;
            }
            // Reuses the charging background, paired with its own disk banner image.
            case 6:{
                titleTextView.setText(getString(R.string.U_Disk_Mode));
                modeTextView.setText(getString(R.string.U_Disk_Mode_Tips));
                Glide.with(this).load(R.drawable.img_detail_charge_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_disk_banner).into(modeImageView);
                break;
            }
            case 7:{
                titleTextView.setText(getString(R.string.Bluetooth_Mode));
                modeTextView.setText(getString(R.string.Bluetooth_Mode_Tips));
                Glide.with(this).load(R.drawable.img_guide_02_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_bluetooth_banner).into(modeImageView);
                break;
            }
            // Cases 8 and 9 set literal strings instead of string resources, so their title and
            // tips read the same in every locale.
            case 8:{
                titleTextView.setText("关机模式");
                modeTextView.setText("●当手机被人关机时立即报警\n●由于关机不可逆，所以报警时间比较短");
                Glide.with(this).load(R.drawable.img_guide_01_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_power_banner).into(modeImageView);
                break;
            }
            case 9:{
                titleTextView.setText("WiFi模式");
                modeTextView.setText("●当手机WiFi断开时立即报警");
                Glide.with(this).load(R.drawable.img_guide_02_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_wifi_banner).into(modeImageView);
                break;
            }
            default:{
                titleTextView.setText(getString(R.string.Airplane_Mode));
                modeTextView.setText(getString(R.string.Airplane_Mode_Tips));
                Glide.with(this).load(R.drawable.img_detail_airplane_bg).into(backgroundImageView);
                Glide.with(this).load(R.drawable.img_detail_airplane_banner).into(modeImageView);
                break;
            }
        }

        // Starting protection is left to ModeStartListener, which gets this activity; the grant
        // path back into this class is permissionCallback.
        ImageButton openAntitheftButton=findViewById(R.id.openAntitheft);
        openAntitheftButton.setOnClickListener(new ModeStartListener(this));
    }

    /**
     * Receives the outcome that PermissionUtil works out from the grant results. Only onAllGranted
     * moves on to AntitheftActivity; both refusal paths end in showPermissionDialog.
     */
    public PermissionUtil.PermissionCallback permissionCallback=new PermissionUtil.PermissionCallback() {
        @Override
        public void onRationaleRequired(String[] permissions, int[] grantResults, ArrayList<String> rationaleList) {
            Log.v("PermissionTAG","以下权限被拒绝授权:"+rationaleList.toString());
            showPermissionDialog();
        }

        @Override
        public void onAllGranted() {
            Log.v("PermissionTAG","权限申请成功");
            Intent intent=new Intent();
            intent.putExtra("Tag",mode);
            intent.setClass(ModeActivity.this,AntitheftActivity.class);
            startActivity(intent);
        }

        @Override
        public void onPermissionDenied(String[] permissions, int[] grantResults, ArrayList<String> deniedList) {
            Log.v("PermissionTAG","以下权限已被禁止:"+deniedList.toString());
            showPermissionDialog();
        }

        @Override
        public void onAlreadyGranted() {
            Log.v("PermissionTAG","该权限已拥有");
        }
    };

    /**
     * Builds a ConfirmDialog by assigning its public text and listener fields, then calls show()
     * last. setCancelable(false) keeps the back key from dismissing it, so the user has to press
     * one of the two buttons. Its message names the Bluetooth nearby-devices permission whichever
     * mode is open.
     */
    public void showPermissionDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.title = "温馨提示";
        dialog.message = "蓝牙模式需要开启“蓝牙附近设备权限”后方能使用，建议开启权限后使用！！！";
        dialog.setCancelable(false);
        ConfirmDialog.DialogConfirmListener confirmListener = new ConfirmDialog.DialogConfirmListener() {
            @Override
            public void onConfirm() {
                // open this app's details page in the system settings
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI holding this app's package name is what makes the
                // details-settings action open this app's page.
                intent.setData(Uri.fromParts("package", ModeActivity.this.getPackageName(), null));
                ModeActivity.this.startActivity(intent);
                // The dialog is cancelled only after the settings activity has been started.
                dialog.cancel();}
        };
        dialog.confirmText = "确定";
        dialog.confirmListener = confirmListener;
        ConfirmDialog.DialogCancelListener cancelListener = new ConfirmDialog.DialogCancelListener() {
            @Override
            public void onCancel() {
                dialog.cancel();
            }
        };
        dialog.cancelText = "拒绝";
        dialog.cancelListener = cancelListener;
        dialog.show();
    }

    /**
     * requestCode is not checked, so every permission result delivered to this activity goes
     * through permissionCallback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.handleRequestResult(this, permissions, grantResults, permissionCallback, false);
    }
}
