/*
 * Setup-tutorial screen that shows a local HTML guide in a CustomWebView under a title bar reduced
 * to a black-tinted close icon. It also holds a go button whose click opens a manufacturer's
 * auto-start or background settings page. onCreate makes the status bar transparent with content
 * drawn beneath it, configures the bar, attaches the button handler and then loads the asset page.
 * The click handler picks an intent from Build.MANUFACTURER, and each route that throws ends in
 * PermissionHelper.openFallbackSettings. The button is set GONE here, and nothing in this class
 * shows it again.
 */
package com.telrevan.www.phoneantitheft;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import app.helper.device.power.settings.launch.PermissionHelper;
import app.antitheft.ui.WhitelistFinishListener;
import app.antitheft.ui.WhitelistCloseListener;

import com.suyanapps.phoneantitheft.R;

public class WhitelistCourseActivity extends AppCompatActivity {


    /**
     * Public fields that are assigned in onCreate, so they are null before onCreate runs.
     */
    public Button goButton;
    public CustomWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_whitelist_course);
        // This uses the same edge-to-edge setup as the welcome screen. The translucent status flag
        // is cleared, the layout goes under the bar, and the bar background is drawn transparent.
        // The content root is also told not to fit system windows.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(false);
        ImageButton barLeftButton = this.findViewById(R.id.barLeftButton);
        TextView barLeftTextView = findViewById(R.id.barLeftTextView);
        TextView barRightTextView = findViewById(R.id.barRightTextView);
        TextView titleText = this.findViewById(R.id.bartitleText);
        // setTextSize with a bare float uses sp units, so the title scales with the user's
        // font-size setting.
        titleText.setTextSize(20.0F);
        // Only the close icon stays visible in the title bar.
        barLeftButton.setVisibility(View.VISIBLE);
        barLeftTextView.setVisibility(View.GONE);
        barRightTextView.setVisibility(View.GONE);
        ImageButton barRightButton = this.findViewById(R.id.barRightButton);
        ImageButton barRightButton2 = this.findViewById(R.id.barRightButton2);
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        titleText.setText("设置教程");
        titleText.setTextColor(Color.BLACK);
        // The hidden text button still gets its label and color, so showing it later needs only a
        // visibility change.
        barLeftTextView.setText("返回");
        barLeftTextView.setTextColor(Color.BLACK);
        Drawable icon = getResources().getDrawable(R.drawable.nav_icon_close);
        // wrap lets DrawableCompat apply the tint on API levels without native drawable tinting.
        // The wrapped, tinted drawable is the one that must go to setImageDrawable.
        icon = DrawableCompat.wrap(icon);
        DrawableCompat.setTint(icon, Color.BLACK);
        barLeftButton.setImageDrawable(icon);
        barLeftButton.setOnClickListener(new WhitelistFinishListener(WhitelistCourseActivity.this));
        barLeftTextView.setOnClickListener(new WhitelistCloseListener(WhitelistCourseActivity.this));
        goButton = this.findViewById(R.id.btn_go);
        // The button starts hidden, and its click handler runs only if something makes it visible.
        goButton.setVisibility(View.GONE);
        goButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // An Activity is a Context, so startActivity from here needs no
                // FLAG_ACTIVITY_NEW_TASK.
                Context context = WhitelistCourseActivity.this;

                // Opens the vendor's auto-start / background settings; falls back to the generic settings page.
                try {
                    // The manufacturer string is lower-cased with the default locale before it is
                    // matched against the lowercase labels. A value matching no label goes
                    // straight to the fallback settings page.
                    switch (Build.MANUFACTURER.toLowerCase()) {
                        case "huawei":
                        case "honor":
                            // Each branch builds an intent for one settings screen. If
                            // startActivity throws, for example ActivityNotFoundException when
                            // that component is absent on the device, the branch's catch opens the
                            // fallback page. The break in both the try and the catch keeps control
                            // from falling into the next label.
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                                        "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                                context.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                PermissionHelper.openFallbackSettings(context);
                                break;
                            }
                        case "xiaomi":
                            try {
                                // This branch uses an action plus a package rather than an
                                // explicit component, so the system resolves whichever activity in
                                // that package handles the action.
                                Intent intent = new Intent("miui.intent.action.OP_AUTO_START");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setPackage("com.miui.securitycenter");
                                context.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                PermissionHelper.openFallbackSettings(context);
                                break;
                            }
                        // Three labels share one branch and target the same component.
                        case "oppo":
                        case "realme":
                        case "oneplus":
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.coloros.safecenter",
                                        "com.coloros.safecenter.startupapp.StartupAppListActivity"));
                                context.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                PermissionHelper.openFallbackSettings(context);
                                break;
                            }
                        case "vivo":
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.vivo.abe",
                                        "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
                                context.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                PermissionHelper.openFallbackSettings(context);
                                break;
                            }
                        case "meizu":
                            try {
                                Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                                // This app's package name goes in a packageName extra; the other
                                // branches send no extras.
                                intent.putExtra("packageName", context.getPackageName());
                                context.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                PermissionHelper.openFallbackSettings(context);
                                break;
                            }
                        case "samsung":
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.samsung.android.sm",
                                        "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"));
                                context.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                PermissionHelper.openFallbackSettings(context);
                                break;
                            }
                        default:
                            PermissionHelper.openFallbackSettings(context);
                            break;
                    }
                } catch (Exception exception) {
                    Toast.makeText(context, new StringBuilder("跳转失败1：").append(exception.getMessage()).toString(), Toast.LENGTH_LONG).show();
                    Log.e("BackgroundPermission", "跳转失败: " + exception.getMessage());
                    PermissionHelper.openFallbackSettings(context);
                }

            }
        });
        webView = findViewById(R.id.web_whitelistCourse);
        webView.loadUrl("file:///android_asset/WhitelistCourse.html");
    }
}
