/*
 * Click listener that closes the WhitelistCourseActivity it holds by calling finish() when its
 * view is clicked.
 */
package app.antitheft.ui;

import android.view.View;

import com.telrevan.www.phoneantitheft.WhitelistCourseActivity;

public class WhitelistCloseListener implements View.OnClickListener
{
    public final WhitelistCourseActivity activity;

    public WhitelistCloseListener(WhitelistCourseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
