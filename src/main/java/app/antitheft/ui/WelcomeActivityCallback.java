/*
 * Cancel action for the ChoiceDialog on WelcomeActivity. Declining finishes WelcomeActivity, so
 * startup does not go on past the prompt.
 */
package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.WelcomeActivity;

import app.widget.dialog.ChoiceDialog;

public class WelcomeActivityCallback implements ChoiceDialog.CancelListener
{
    public final WelcomeActivity activity;

    public WelcomeActivityCallback(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        // 不同意则退出应用
        activity.finish();
    }

}
