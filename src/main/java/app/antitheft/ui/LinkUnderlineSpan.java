/*
 * Underline span that forces its text to opaque blue (ARGB 0xff548df9) with an underline,
 * replacing the colour already on the paint.
 */
package app.antitheft.ui;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import com.telrevan.www.phoneantitheft.WelcomeActivity;

public class LinkUnderlineSpan extends UnderlineSpan
{

    public LinkUnderlineSpan(WelcomeActivity activity)
    {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint)
    {
        paint.setColor(0xff548df9);
        paint.setUnderlineText(true);
    }
}
