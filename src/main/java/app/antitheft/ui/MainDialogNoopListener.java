/*
 * Dialog click listener with an empty onClick; its constructor takes a MainActivity but stores no
 * state.
 */
package app.antitheft.ui;

import android.content.DialogInterface;

import com.telrevan.www.phoneantitheft.MainActivity;

public class MainDialogNoopListener implements DialogInterface.OnClickListener
{

    public MainDialogNoopListener(MainActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
    }
}
