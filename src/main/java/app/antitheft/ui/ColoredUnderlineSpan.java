/*
 * Underline span that draws its text in the fixed opaque ARGB color 0xFF548DF9 and always
 * underlined, replacing whatever color the paint had before.
 */
package app.antitheft.ui;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import com.telrevan.www.phoneantitheft.WelcomeActivity;

public class ColoredUnderlineSpan extends UnderlineSpan {
    public ColoredUnderlineSpan(WelcomeActivity welcomeActivity) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(0xFF548DF9); // 设置文字颜色
        ds.setUnderlineText(true); // 设置下划线样式
    }
}
