/*
 * Reacts to one audio focus change by moving the owning AudioFocusManager, reached through the
 * listener's outer reference, to a new focus state and player command. A gain resumes the player,
 * and a full loss stops it and gives focus up. A transient loss pauses it. A duckable loss either
 * pauses it or only lowers it, depending on the content type.
 */
package listeners;

import android.media.AudioManager;

import audio.AudioAttributes;

public final class AudioFocusChangeTask implements Runnable {
    public final AudioFocusManager.AudioFocusListener owner;
    public final int focusChange;

    public AudioFocusChangeTask(AudioFocusManager.AudioFocusListener owner, int focusChange) {
        this.owner = owner;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        AudioFocusManager this_ = owner.outer;
        // Starts at 1 but is read only in the duckable-loss branch, which overwrites it.
        int playerState = 1;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                this_.setAudioFocusState(1);
                this_.executePlayerCommand(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                this_.executePlayerCommand(-1);
                this_.abandonAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                this_.executePlayerCommand(0);
                this_.setAudioFocusState(2);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                AudioAttributes audioAttrs = this_.audioAttributes;
                // With no audio attributes, or a content type other than 1, the value is 0, which
                // becomes state 3 and leaves the player running. Content type 1 pauses it and uses
                // state 2, as a transient loss does.
                playerState = (audioAttrs != null && audioAttrs.contentType == 1) ? 1 : 0;
                if (playerState == 0) {
                    playerState = 3;
                } else {
                    this_.executePlayerCommand(0);
                    playerState = 2;
                }
                this_.setAudioFocusState(playerState);
                break;
            default:
                LogUtil.warn("Unknown focus change type: ", focusChange, "AudioFocusManager");
                break;
        }
    }
}
