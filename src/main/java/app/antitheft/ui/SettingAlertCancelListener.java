/*
 * Click listener that cancels the AlertDialog it was built with. SettingItemClickListener wires it
 * to the close button inside that same dialog's layout.
 */
package app.antitheft.ui;

import android.app.AlertDialog;
import android.view.View;

import com.telrevan.www.phoneantitheft.SettingActivity;

public class SettingAlertCancelListener implements View.OnClickListener
{
    public final AlertDialog dialog;

    public SettingAlertCancelListener(SettingActivity activity, AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.cancel();
    }
}
