/*
 * Dialog click listener whose onClick takes no action; the constructor accepts a MainActivity and
 * keeps nothing from it.
 */
package app.antitheft.ui;

import android.content.DialogInterface;

import com.telrevan.www.phoneantitheft.MainActivity;

public class MainDialogIgnoreListener implements DialogInterface.OnClickListener
{

    public MainDialogIgnoreListener(MainActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
    }
}
