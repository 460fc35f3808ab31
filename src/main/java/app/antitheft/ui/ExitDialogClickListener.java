/*
 * Click handler that builds and shows an alert dialog with a tips title and message from string
 * resources. It offers two buttons: the negative button is handled by MainDialogNoopListener and
 * the positive button by MainDialogIgnoreListener.
 */
package app.antitheft.ui;

import android.app.AlertDialog;
import android.view.View;

import com.telrevan.www.phoneantitheft.MainActivity;
import com.suyanapps.phoneantitheft.R;

public class ExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message = activity.getString(R.string.JiliTipsText);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.Tips));
        // The dialog is not cancelable, so neither back presses nor outside taps dismiss it, and
        // the user has to choose one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton(activity.getString(R.string.Drop_out), new MainDialogNoopListener(activity));
        builder.setPositiveButton(activity.getString(R.string.Carry_on), new MainDialogIgnoreListener(activity));
        builder.show();
    }

}
