package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.WelcomeActivity;

import app.widget.dialog.ChoiceDialog;

/**
 * Confirm listener for a ChoiceDialog that keeps the welcome activity.
 */
public class WelcomeActivityListener implements ChoiceDialog.ConfirmListener
{
    public final WelcomeActivity activity;

    public WelcomeActivityListener(WelcomeActivity activity)
    {
        this.activity = activity;
    }

}
