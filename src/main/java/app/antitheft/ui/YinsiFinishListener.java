/*
 * Click listener bound to a YinsiActivity view; a click ends that activity through finish().
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.YinsiActivity;

public class YinsiFinishListener implements View.OnClickListener
{
    public final YinsiActivity activity;

    public YinsiFinishListener(YinsiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
