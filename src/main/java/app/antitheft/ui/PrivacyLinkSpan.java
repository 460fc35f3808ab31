/*
 * Clickable text span that opens YinsiActivity from the welcome activity with the integer extra
 * "TAG" set to 1. ServiceLinkSpan opens the same activity with 2, so this extra value is the only
 * thing that tells the two links apart.
 */
package app.antitheft.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrevan.www.phoneantitheft.WelcomeActivity;
import com.telrevan.www.phoneantitheft.YinsiActivity;

public class PrivacyLinkSpan extends ClickableSpan {
    public final WelcomeActivity activity;

    public PrivacyLinkSpan(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(activity, YinsiActivity.class);
        intent.putExtra("TAG", 1);
        activity.startActivity(intent);
    }
}
