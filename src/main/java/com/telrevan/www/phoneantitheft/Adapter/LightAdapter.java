/*
 * Builds each row from the same index of two parallel arrays. names sets the row count, so images
 * needs at least as many entries, or getView fails with an index error.
 */
package com.telrevan.www.phoneantitheft.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyanapps.phoneantitheft.R;

/**
 * The mode list of the main screen: one row per mode, a tap goes to the callback with the row.
 */
public class LightAdapter extends BaseAdapter {

    public interface Callback {
        void onModeClick(int position);
    }

    public final String[] names;
    public final int[] images;
    public final Callback callback;

    public LightAdapter(String[] names, int[] images, Callback callback) {
        this.names = names;
        this.images = images;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every row, so callers identify a row only by its position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates otherwise. Image, text and click
        // listener are reset every time, so a reused row shows no stale data.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_listview_main, parent, false);
        ((ImageView) view.findViewById(R.id.item_imageview_main)).setImageResource(images[position]);
        ((TextView) view.findViewById(R.id.item_textview_main)).setText(names[position]);
        // position is final, so each listener captures its own row; setting it replaces any
        // listener the recycled view carried.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onModeClick(position);
            }
        });
        return view;
    }
}
