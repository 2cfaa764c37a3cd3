package app.account2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.util2.AppContext;

/**
 * Audio focus for the news player: asks for focus before playing, gives it back when stopping,
 * and tells the listener when focus comes back or goes to another app.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    public interface AudioFocusListener {
        void onFocusGained();

        void onFocusLost();
    }

    private static final AudioFocusManager INSTANCE = new AudioFocusManager();

    private final AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build();
    private AudioFocusRequest focusRequest;
    private AudioFocusListener listener;

    public static AudioFocusManager getInstance() {
        return INSTANCE;
    }

    public AudioManager getAudioManager() {
        return (AudioManager) AppContext.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    public void setListener(AudioFocusListener listener) {
        this.listener = listener;
    }

    public boolean requestFocus() {
        AudioManager audioManager = getAudioManager();
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        AudioManager audioManager = getAudioManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (listener == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            listener.onFocusGained();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            listener.onFocusLost();
        }
    }
}
