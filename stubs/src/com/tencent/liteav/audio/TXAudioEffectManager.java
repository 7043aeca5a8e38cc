// Stand-in for com.tencent.liteav.audio.TXAudioEffectManager (Tencent's TRTC SDK, not served here):
// the voice room's background music. Nothing is decoded or heard; it keeps which music plays.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {

    /** A music to play: its id and the address of its file. */
    public static class AudioMusicParam {
        public int id;
        public String path;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private AudioMusicParam playing;

    /** Plays the music in place of the one playing; false for a music with no address. */
    public synchronized boolean startPlayMusic(AudioMusicParam param) {
        if (param == null || param.path == null || param.path.isEmpty()) {
            return false;
        }
        playing = param;
        return true;
    }

    public synchronized void stopPlayMusic(int id) {
        if (playing != null && playing.id == id) {
            playing = null;
        }
    }

    /** The music playing now, or null. */
    public synchronized AudioMusicParam getPlayingMusic() {
        return playing;
    }
}
