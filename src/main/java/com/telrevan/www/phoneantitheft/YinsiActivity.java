/*
 * Shows either the user agreement or the privacy policy from local HTML assets in a WebView,
 * chosen by the int extra "TAG". onCreate reads the extra first and sets up the same transparent
 * status bar and close-icon title bar as the other screens. It then picks both the title and the
 * page from that value. The close icon and the hidden text button each get a listener object given
 * this activity.
 */
package com.telrevan.www.phoneantitheft;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import app.antitheft.ui.YinsiFinishListener;
import app.antitheft.ui.YinsiCloseListener;

import com.suyanapps.phoneantitheft.R;

public class YinsiActivity extends AppCompatActivity {

    public WebView webView;
    /**
     * A value of 1 selects the user agreement, and any other value selects the privacy policy.
     */
    public int pageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing TAG extra defaults to 1, so an intent without it opens the user agreement,
        // while TAG 2 opens the privacy policy.
        pageType = getIntent().getIntExtra("TAG",1);
        this.setContentView(R.layout.activity_yinsi);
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
        titleText.setTextSize(20.0F);
        barLeftButton.setVisibility(View.VISIBLE);
        barLeftTextView.setVisibility(View.GONE);
        barRightTextView.setVisibility(View.GONE);
        ImageButton barRightButton = this.findViewById(R.id.barRightButton);
        ImageButton barRightButton2 = this.findViewById(R.id.barRightButton2);
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        // Title and page use the same test, so they stay matched only as long as both conditions
        // are changed together.
        if (pageType == 1) {
            titleText.setText("用户协议");
        } else {
            titleText.setText("隐私政策");
        }
        titleText.setTextColor(Color.BLACK);
        barLeftTextView.setText("返回");
        barLeftTextView.setTextColor(Color.BLACK);
        Drawable icon = getResources().getDrawable(R.drawable.nav_icon_close);
        icon = DrawableCompat.wrap(icon);
        DrawableCompat.setTint(icon, Color.BLACK);
        barLeftButton.setImageDrawable(icon);
        barLeftButton.setOnClickListener(new YinsiFinishListener(YinsiActivity.this));
        barLeftTextView.setOnClickListener(new YinsiCloseListener(YinsiActivity.this));
        webView = this.findViewById(R.id.web_yinsi);
        // The page choice must follow the title choice above; a mismatch would show one document
        // under the other's title.
        if (pageType == 1) {
            webView.loadUrl("file:///android_asset/yonghuHtml.html");

        } else {
            webView.loadUrl("file:///android_asset/yinsiHtml.html");
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
