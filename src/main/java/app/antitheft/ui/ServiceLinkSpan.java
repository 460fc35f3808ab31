/*
 * Clickable text span that opens YinsiActivity from the welcome activity with the integer extra
 * "TAG" set to 2. PrivacyLinkSpan opens the same activity with 1, so the target screen can only
 * tell the two links apart by this value.
 */
package app.antitheft.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrevan.www.phoneantitheft.WelcomeActivity;
import com.telrevan.www.phoneantitheft.YinsiActivity;

public class ServiceLinkSpan extends ClickableSpan {
    public final WelcomeActivity activity;

    public ServiceLinkSpan(WelcomeActivity welcomeActivity) {
       activity = welcomeActivity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(activity, YinsiActivity.class);
        intent.putExtra("TAG", 2);
        activity.startActivity(intent);
    }
}
