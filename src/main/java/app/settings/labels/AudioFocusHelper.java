/*
 * Requests media audio focus for one player and pauses or resumes it as focus changes.
 * requestFocus builds one request and reuses it until abandonFocus lets it go, so the same
 * listener stays registered between the two calls. A permanent loss pauses and forgets the
 * player's state; a transient loss pauses and remembers whether the player was playing, and the
 * next gain resumes only in that case.
 */
package app.settings.labels;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import playback.Player;

/**
 * Holds the audio focus for a player: another app taking it pauses the player, and a short loss
 * resumes it when the focus comes back.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private final Player player;
    private AudioFocusRequest request = null;
    /**
     * Set by a transient loss only if the player was playing, and cleared once used, so one gain
     * resumes at most once.
     */
    private boolean resumeOnGain = false;

    public AudioFocusHelper(Player player) {
        this.player = player;
    }

    public boolean requestFocus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (request == null) {
            request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
        // Delayed gain is not accepted, so the result is either granted or failed; only an
        // immediate grant returns true.
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus(Context context) {
        if (request != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocusRequest(request);
            // Cleared so the next requestFocus builds a new request.
            request = null;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (player == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                // A permanent loss cancels any resume a previous transient loss had set up.
                resumeOnGain = false;
                player.pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // A duckable loss is handled like any transient loss: the player pauses rather
                // than playing more quietly.
                resumeOnGain = player.getState() == PlaybackState.PlaybackStatus.PLAY;
                player.pause();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnGain) {
                    resumeOnGain = false;
                    player.play();
                }
                break;
            default:
                break;
        }
    }
}
