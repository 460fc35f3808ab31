package b.f.a.b.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.telrevan.www.phoneantitheft.MyApplication;

/**
 * Play audio files from raw folder in resources
 */
public class AudioPlayer {

    public Context context;
    /**
     * Static, so every AudioPlayer shares one player. isPlaying and stop on any instance act on
     * whichever player was started last.
     */
    public static MediaPlayer mediaPlayer;
    public PlaybackCompleteListener completionListener;

    /**
     * Notified each time playback of a resource completes
     */
    public interface PlaybackCompleteListener {
        void onPlaybackComplete();
    }

    /**
     * Constructor
     *
     */
    public AudioPlayer(Context context) {
        this.context = context;
    }

    public static void setVolumeToMax() {
        AudioManager audioManager;
        // Flags 0 set the level without showing the volume UI.
        audioManager = (AudioManager) MyApplication.instance.getSystemService(Context.AUDIO_SERVICE);//获取系统级别的音量管理器
        //音量调到最大
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    /**
     * Whether the shared player is currently playing
     *
     */
    public Boolean isPlaying() {
        return ((mediaPlayer == null) ? false : mediaPlayer.isPlaying());
    }

    /**
     * Plays the resource with a given resourceId, raising the music volume to max when isLoop is set
     */
    public void play(final int resourceId, final boolean isLoop) {
        // The shared player may still hold an earlier sound: it is released first.
        stop();
        mediaPlayer = MediaPlayer.create(context, resourceId);
        mediaPlayer.start();
        if (isLoop) {
            setVolumeToMax();
        }
        // completionListener is read when playback ends, not now, so a listener assigned after
        // play is still called.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) {
                    completionListener.onPlaybackComplete();
                }
                // Volume is raised again at each end, so a lowered level is reset before a looping
                // caller replays.
                if (isLoop) {
                    setVolumeToMax();
                }
            }
        });
    }

    /**
     * Stops playback
     */
    public void stop() {
        // Does nothing when no player exists.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
