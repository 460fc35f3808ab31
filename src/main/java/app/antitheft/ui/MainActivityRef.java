package app.antitheft.ui;

import com.telrevan.www.phoneantitheft.Adapter.LightAdapter;
import com.telrevan.www.phoneantitheft.MainActivity;

/**
 * Keeps the main activity for LightAdapter callbacks; set once in the constructor.
 */
public class MainActivityRef implements LightAdapter.Callback
{
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity)
    {
        this.activity = activity;
    }

}
