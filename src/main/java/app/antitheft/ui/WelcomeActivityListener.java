/*
 * Confirm action for the ChoiceDialog on WelcomeActivity that records acceptance and then resumes
 * startup.
 */
package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.telrevan.www.phoneantitheft.WelcomeActivity;

import app.widget.dialog.ChoiceDialog;

public class WelcomeActivityListener implements ChoiceDialog.ConfirmListener
{
    public final WelcomeActivity activity;

    public WelcomeActivityListener(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        // 同意隐私政策后继续启动流程
        MyApplication.instance.preferences.edit().putBoolean("isHaveYinsi", true).commit();
        // run() is called directly, so the startup task runs on this thread after the flag is
        // committed.
        new WelcomeStartupTask(activity).run();
    }

}
