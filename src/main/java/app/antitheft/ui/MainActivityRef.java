/*
 * LightAdapter callback for MainActivity that turns a tapped mode row into a ModeActivity launch.
 */
package app.antitheft.ui;

import android.content.Intent;

import com.telrevan.www.phoneantitheft.Adapter.LightAdapter;
import com.telrevan.www.phoneantitheft.MainActivity;
import com.telrevan.www.phoneantitheft.ModeActivity;

public class MainActivityRef implements LightAdapter.Callback
{
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onModeClick(int position)
    {
        // 模式标签从1开始
        Intent intent = new Intent(activity, ModeActivity.class);
        // Adapter positions start at zero, so position 0 sends Tag 1 and position 6 sends Tag 7.
        intent.putExtra("Tag", position + 1);
        activity.startActivity(intent);
    }

}
