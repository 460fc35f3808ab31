/*
 * Splash screen that fades in a full-screen background image and then either asks for privacy
 * consent or hands off to a startup task. onCreate inflates the layout, loads the background
 * through Glide, runs an 800 ms alpha animation and makes the status bar transparent. The
 * animation's end callback reads the isHaveYinsi preference from MyApplication.instance. When that
 * flag is false, it builds a consent text, uses indexesOf to find the headings and the two
 * document titles, puts spans on them, and shows a PrivacyDialog whose buttons go to listener
 * objects given this activity. When the flag is true, it posts WelcomeStartupTask to a Handler,
 * and the back key is swallowed on this screen.
 */
package com.telrevan.www.phoneantitheft;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.WindowManager;

import app.ads.SplashActivity;
import app.antitheft.ui.WelcomeStartupTask;
import app.antitheft.ui.PrivacyLinkSpan;
import app.antitheft.ui.ServiceLinkSpan;
import app.antitheft.ui.ColoredUnderlineSpan;
import app.antitheft.ui.LinkUnderlineSpan;
import app.antitheft.ui.WelcomeActivityListener;
import app.antitheft.ui.WelcomeActivityCallback;
import app.widget.dialog.PrivacyDialog;

import com.bumptech.glide.Glide;
import com.suyanapps.phoneantitheft.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WelcomeActivity extends SplashActivity {
    public static final int START_INDEX = 0;

    // Returns the start index of every occurrence of char2 in text.
    public final List<Integer> indexesOf(String text, String char2) {
        int startIndex = 0;
        List<Integer> indexes = new ArrayList<>();

        // The search resumes just past each match, so matches never overlap: for text "aaa" and
        // char2 "aa" the loop finds 0, moves startIndex to 2, finds nothing and returns [0]. char2
        // must be non-empty, since the loop advances by its length, and text with no match gives
        // an empty list.
        while(text.indexOf(char2, startIndex) != -1) {
            startIndex = text.indexOf(char2, startIndex);
            indexes.add(startIndex);
            startIndex += char2.length();
        }

        return indexes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, so this layout becomes the activity's whole content
        // once it is passed to setContentView.
        View rootView = View.inflate(this, R.layout.activity_welcome_fullscreen, null);
        ImageView backImageView = rootView.findViewById(R.id.welcome_backImageView);
        // Glide loads the drawable asynchronously and sets it when it is ready, so the image may
        // appear after the fade has begun.
        Glide.with(this).load(R.drawable.welcome_image).into(backImageView);
        this.setContentView(rootView);
        // The whole root view fades from 10% to full opacity over 800 ms. The listener is attached
        // after startAnimation, which still works because the animation advances on later frames,
        // so onAnimationEnd fires about 800 ms in.
        AlphaAnimation anim = new AlphaAnimation(0.1f, 1.0f);
        anim.setDuration(800L);
        rootView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // All consent and startup logic waits for the fade to finish.
            public void onAnimationEnd(Animation animation) {

                // A missing isHaveYinsi preference counts as false, so a first launch sees the
                // consent dialog; nothing in this callback sets the flag.
                if (!MyApplication.instance.preferences.getBoolean("isHaveYinsi", false)) {
                    // Keep each bolded heading and both bracketed titles word for word when
                    // editing this text. The spans below find them by search and take the first
                    // match with get(0), which throws IndexOutOfBoundsException if a phrase is
                    // missing.
                    String yinsiStr = "欢迎使用" + WelcomeActivity.this.getString(com.qq.e.R.string.app_name) + "\n" +
                            "本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。在您使用前，请认真阅读《用户协议》及《隐私政策》，您同意并接受全部条款后方可使用本App。为更好地使用产品功能，您在使用过程中可能会用到以下权限：" + "\n" +
                            "1.设备信息" + "\n" +
                            "穿山甲广告等第三方SDK中将收集以下设备信息，用于广告投放与监测归因。" + "\n" +
                            "1.设备标识符(IMEI、IDFA、Android ID、MAC、OAID、SIM卡IMSI等相关信息)。" + "\n" +
                            "2.应用信息(应用崩溃信息、通知开关状态、软件列表等相关信息)。" + "\n" +
                            "3.设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息)" + "\n" +
                            "2.粗略位置信息" + "\n" +
                            "1.第三方SDK中将收集粗略位置信息，用于广告投放与监测归因。" + "\n" +
                            "2.为了根据不同的地域范围提供不同的统计分析服务，我们会收集最终用户的设备位置信息，以便根据分地域的统计分析结果对“" + WelcomeActivity.this.getString(com.qq.e.R.string.app_name) + "”进行优化，提升最终用户的使用体验" + "\n" +
                            "3.应用程序列表信息" + "\n" +
                            "为了统计最终用户设备中各个移动应用的活跃情况，帮助分析并优化其产品功能和体验，减少对最终用户设备电量以及移动流量的消耗,我们会收集最终用户设备中的应用程序列表信息。" + "\n" +
                            "4.存储" + "\n" +
                            "使用文件存储权限以实现文件保存" + "\n" +
                            "5.个性化推荐" + "\n" +
                            "本产品中仅有第三方广告中存在个性化推荐行为,默认开启状态，具体您可以在隐私政策中查看详细说明,如果您希望不再接收此类个性化广告,也可以关闭个性化广告推荐,关闭后您所看到的广告的数量不会减少,但相关度将会降低。" + "\n" +
                            "6.蓝牙" + "\n" +
                            "通过蓝牙查找、连接附近设备以实现蓝牙模式功能" + "\n" +
                            "";
                    PrivacyDialog privacyDialog = new PrivacyDialog(WelcomeActivity.this);
                    privacyDialog.title = "温馨提示";
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(yinsiStr);
                    StyleSpan span = new StyleSpan(Typeface.BOLD);
                    String welcomeTitle = new StringBuilder("欢迎使用").append(WelcomeActivity.this.getString(com.qq.e.R.string.app_name)).toString();
                    // The text begins with this title, so titleStart is 0 and the bold span ends
                    // at the title's own length.
                    int titleStart = WelcomeActivity.this.indexesOf(yinsiStr, welcomeTitle).get(0);
                    // Text inserted at either edge does not take on the span.
                    spannableString.setSpan(span, titleStart, welcomeTitle.length() + titleStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each end offset is the start plus the heading's length, written as n - 1.
                    // This heading has 6 characters, so 7 - 1 covers it exactly, and changing a
                    // heading's text means changing its number too.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), WelcomeActivity.this.indexesOf(yinsiStr, "1.设备信息").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "1.设备信息").get(0) + 7 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), WelcomeActivity.this.indexesOf(yinsiStr, "2.粗略位置信息").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "2.粗略位置信息").get(0) + 9 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), WelcomeActivity.this.indexesOf(yinsiStr, "3.应用程序列表信息").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "3.应用程序列表信息").get(0) + 11 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), WelcomeActivity.this.indexesOf(yinsiStr, "4.存储").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "4.存储").get(0) + 5 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), WelcomeActivity.this.indexesOf(yinsiStr, "5.个性化推荐").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "5.个性化推荐").get(0) + 8 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), WelcomeActivity.this.indexesOf(yinsiStr, "6.蓝牙").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "6.蓝牙").get(0) + 5 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each bracketed title occurs once in the text. Both titles are 6 characters
                    // including the brackets, so 7 - 1 spans the whole title.
                    spannableString.setSpan(new PrivacyLinkSpan(WelcomeActivity.this), WelcomeActivity.this.indexesOf(yinsiStr, "《用户协议》").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "《用户协议》").get(0) + 7 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ServiceLinkSpan(WelcomeActivity.this), WelcomeActivity.this.indexesOf(yinsiStr, "《隐私政策》").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "《隐私政策》").get(0) + 7 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A second span is laid over the same range as the one set two lines above.
                    // The spans are independent, so removing either one leaves the other in place.
                    spannableString.setSpan(new ColoredUnderlineSpan(WelcomeActivity.this), WelcomeActivity.this.indexesOf(yinsiStr, "《用户协议》").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "《用户协议》").get(0) + 7 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new LinkUnderlineSpan(WelcomeActivity.this), WelcomeActivity.this.indexesOf(yinsiStr, "《隐私政策》").get(0), WelcomeActivity.this.indexesOf(yinsiStr, "《隐私政策》").get(0) + 7 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    privacyDialog.content = spannableString;
                    privacyDialog.positiveText = "同意";
                    privacyDialog.positiveListener = new WelcomeActivityListener(WelcomeActivity.this);
                    privacyDialog.negativeText = "不同意";
                    privacyDialog.negativeListener = new WelcomeActivityCallback(WelcomeActivity.this);
                    privacyDialog.show();
                    (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()));
                    MyApplication.instance.preferences.edit().putString("goPro_lastTime", "2025-04-22").commit();
                } else {
                    // The no-argument Handler binds to the current thread's Looper, which is the
                    // main thread running this animation callback. The 2 ms delay defers the task
                    // to a later message.
                    new Handler().postDelayed(new WelcomeStartupTask(WelcomeActivity.this), 2L);
                }

            }
        });
        Window window = this.getWindow();
        // Content extends under the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
        // setStatusBarColor needs to give a transparent bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the reported insets steady when system bars change visibility.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The next line turns off fitsSystemWindows on the inflated root, so no top padding is
        // added and the background image runs to the top edge.
        window.setStatusBarColor(Color.TRANSPARENT);
        ((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK never reaches super.onKeyDown, so the default back handling that starts there does
        // not run on this screen.
        return keyCode == KeyEvent.KEYCODE_BACK ? false : super.onKeyDown(keyCode, event);
    }
}
