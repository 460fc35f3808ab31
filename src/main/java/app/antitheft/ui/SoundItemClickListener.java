/*
 * Records the tapped list row as the chosen alarm sound. It updates the activity's selectedItem,
 * saves the position under "selectItem" in the activity's preferences, and saves the matching
 * soundResIds entry under "BaojingID" in the application-wide preferences. It then refreshes the
 * list so the new selection is redrawn.
 */
package app.antitheft.ui;

import android.view.View;
import android.widget.AdapterView;

import com.telrevan.www.phoneantitheft.MyApplication;
import com.telrevan.www.phoneantitheft.SoundsetActivity;

public class SoundItemClickListener implements AdapterView.OnItemClickListener {
    public final SoundsetActivity activity;

    public SoundItemClickListener(SoundsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedItem = position;
        // commit writes synchronously on the UI thread. The position must be a valid index into
        // soundResIds, or the next line throws ArrayIndexOutOfBoundsException.
        activity.preferences.edit().putInt("selectItem", position).commit();
        MyApplication.instance.preferences.edit().putInt("BaojingID", activity.soundResIds[position]).commit();
        ((SoundsetActivity.SoundListAdapter) activity.listView.getAdapter()).notifyDataSetChanged();

    }
}
