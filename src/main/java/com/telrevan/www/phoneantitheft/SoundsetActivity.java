/*
 * Lists nine alarm sounds, each row with a play/stop button and a marker for the chosen sound,
 * under a toolbar with only a back button. One AudioPlayer is created on the first play tap and
 * shared by all rows. playingPosition and stopRequested record which row is sounding, and every
 * redraw of the list reads them to set each play button. The completion callback, a play-button
 * tap and onStop each update those fields; the completion callback and onStop then call
 * notifyDataSetChanged so the buttons match the player. The chosen index is read from the "save"
 * preferences at creation, and banners and ads are skipped while the pro date is valid.
 */
package com.telrevan.www.phoneantitheft;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.antitheft.ui.SoundsetCloseListener;
import app.antitheft.ui.SoundItemClickListener;
import b.f.a.b.util.AudioPlayer;
import b.f.a.b.util.ProDateChecker;

import com.telrevan.www.mycommon.BaseCommonActivity;
import com.suyanapps.phoneantitheft.R;

import java.util.Random;

//声音设置界面的活动
public class SoundsetActivity extends BaseCommonActivity {

    //声明成员变量
    public ListView listView;
    public TextView titleText;
    /**
     * Index of the chosen sound, read from the "selectItem" preference with a default of 0; only
     * that row shows its select marker.
     */
    public int selectedItem;
    public SharedPreferences preferences;
    public LinearLayout bannerView;

    //已购买专业版时不显示横幅广告
    @Override
    public ViewGroup getBannerContainer() {
        // With a valid pro date there is no banner container, and the view is never looked up.
        if (new ProDateChecker().isProDateValid())
            return null;
        if (bannerView == null) {
            bannerView = findViewById(R.id.Banner_soundsetActivity);
        }
        return bannerView;
    }

    //未购买专业版时以三分之一的概率显示广告
    @Override
    public Boolean shouldShowAd() {
        if (new ProDateChecker().isProDateValid())
            return false;
        // nextInt(3) yields 0, 1 or 2 with equal chance, and only 1 returns true, so about one
        // call in three shows an ad.
        int i = new Random().nextInt(3);
        if (i == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built when the instance is created, through the application context, so the names exist
     * before onCreate. The nine names line up by index with soundResIds; getCount uses soundNames
     * while play indexes soundResIds by the same position, so both arrays must keep the same
     * length.
     */
    public String soundBaseName = MyApplication.getContext().getString(R.string.yinxiao);
    public String[] soundNames = {
            soundBaseName + "1",
            soundBaseName + "2",
            soundBaseName + "3",
            soundBaseName + "4",
            soundBaseName + "5",
            soundBaseName + "6",
            soundBaseName + "7",
            soundBaseName + "8",
            soundBaseName + "9"
    };//名称
    public int[] soundResIds = {
            R.raw.baojing,
            R.raw.alert1,
            R.raw.alert2,
            R.raw.alert3,
            R.raw.alert4,
            R.raw.alert5,
            R.raw.alert6,
            R.raw.alert7,
            R.raw.alert8,
    };

    public AudioPlayer soundPlayer;
    /**
     * Integer.MAX_VALUE marks that no row is playing; it can never equal a row position, which
     * runs from 0 to 8.
     */
    public int playingPosition = Integer.MAX_VALUE;
    /**
     * Tells the playing row to draw its button unselected on the next redraw; getView resets it to
     * false as soon as any row reads it.
     */
    public boolean stopRequested = false;//是否显式请求停止声音
    public AudioPlayer.PlaybackCompleteListener playerListener = new AudioPlayer.PlaybackCompleteListener() {
        @Override
        public void onPlaybackComplete() {
            // Playback finished: mark the stop, clear the playing row, then redraw so that row's
            // button returns to unselected.
            stopRequested = true;
            playingPosition = Integer.MAX_VALUE;
            ((SoundListAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    };//监听回调

    //生命周期----------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soundset);

        // Preferences are read before the adapter is set, because getView compares each row with
        // selectedItem.
        preferences = getApplicationContext().getSharedPreferences("save", MODE_PRIVATE);
        selectedItem = preferences.getInt("selectItem", 0);

        // Same edge-to-edge setup as the settings screen: content is drawn under a transparent
        // status bar, and the root view does not pad itself for it.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        mChildView.setFitsSystemWindows(false);

        //TooBar控件引用
        ImageButton barLeftButton = findViewById(R.id.barLeftButton);
        TextView barLeftTextView = findViewById(R.id.barLeftTextView);
        ImageButton barRightButton = findViewById(R.id.barRightButton);
        ImageButton barRightButton2 = findViewById(R.id.barRightButton2);
        TextView barRightTextView = findViewById(R.id.barRightTextView);
        titleText = findViewById(R.id.bartitleText);
        titleText.setTextSize(20);
        ///TooBar控件样式
        //左右控件显示
        barLeftButton.setVisibility(View.VISIBLE);
        barLeftTextView.setVisibility(View.GONE);
        barRightTextView.setVisibility(View.GONE);
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        //左右控件样式
        barLeftButton.setImageResource(R.drawable.btn_navbar_back_white);
        barLeftTextView.setText(getString(R.string.back));
        titleText.setText(getString(R.string.Alarm_bell));
        barLeftButton.setOnClickListener(new SoundsetCloseListener(this));

        //初始化成员变量
        listView = findViewById(R.id.yinxiaoset_listview);

        //显示音效名称列表--------------------------------------------------
        listView.setAdapter(new SoundListAdapter());
        //设置列表监听
        listView.setOnItemClickListener(new SoundItemClickListener(this));

    }

    @Override
    public void onStop() {
        super.onStop();
        // With no play tap yet there is no player and nothing to stop.
        if (soundPlayer == null)
            return;
        soundPlayer.stop();
        // No row plays any more: the playing row's button is redrawn unselected.
        playingPosition = Integer.MAX_VALUE;
        ((SoundListAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    //音乐列表的适配器--------------------------------------------------------------------------
    public class SoundListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return soundNames.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
            // A new row is inflated on every call instead of reusing the recycled view, so each
            // redraw rebuilds the row along with fresh click listeners.
            View view1 = mInflater.inflate(R.layout.item_layout_listview_soundset, null);
            ImageView iv = view1.findViewById(R.id.item_imageview_YinxiaoListView);
            iv.setImageResource(R.drawable.img2);
            TextView tv = view1.findViewById(R.id.item_textview_fileName_YinxiaoListView);
            tv.setText(soundNames[position]);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tv.getLayoutParams());
            float d = getApplicationContext().getResources().getDisplayMetrics().density;
            // 60 dp in whole pixels, rounded to nearest: density 3.0 gives 180.5, cast to 180.
            layoutParams.height = (int) (60 * d + 0.5f);
            tv.setLayoutParams(layoutParams);
            final ImageButton playButton = view1.findViewById(R.id.item_button_YinxxiaoListView);
            playButton.setImageResource(R.drawable.button_selector_bofang);
            final ImageButton selectButton = view1.findViewById(R.id.item_button2_YinxxiaoListView);
            selectButton.setImageResource(R.drawable.xuanzeyinyue);
            // The button state comes from the shared fields. The playing row shows selected unless
            // a stop was requested, and every other row shows unselected. Both unselected paths
            // reset stopRequested, so the flag is used up by whichever row draws first.
            if (playingPosition == position) {
                if (stopRequested) {
                    stopRequested = false;
                    playButton.setSelected(false);
                } else
                    playButton.setSelected(true);
            } else {
                stopRequested = false;
                playButton.setSelected(false);
            }
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected button means this row is sounding, so a tap stops the player and
                    // clears the playing row; otherwise this row becomes the playing one.
                    if (playButton.isSelected()) {
                        playButton.setSelected(false);
                        soundPlayer.stop();
                        stopRequested = true;
                        playingPosition = Integer.MAX_VALUE;
                    } else {
                        playButton.setSelected(true);
                        playingPosition = position;
                        stopRequested = false;
                        //开始播放
                        if (soundPlayer == null) {
                            soundPlayer = new AudioPlayer(SoundsetActivity.this);
                            soundPlayer.completionListener = playerListener;
                            Log.v("打印", "初始化播放器" + soundPlayer);
                        } else {
                            soundPlayer.stop();
                            ((SoundListAdapter) listView.getAdapter()).notifyDataSetChanged();
                        }
                        // Plays the resource matched by index to the tapped name.
                        soundPlayer.play(soundResIds[position], false);
                    }
                }
            });
            // Only the chosen sound's row shows the select marker; INVISIBLE hides it but keeps
            // its space in the layout.
            if (selectedItem == position)
                selectButton.setVisibility(View.VISIBLE);
            else
                selectButton.setVisibility(View.INVISIBLE);
            return view1;
        }
    }

}
