package app.player.internal;

import android.media.MediaFormat;

import player.VideoFrame;

@Deprecated
public interface FrameListener {
    /**
     * Called per frame with a presentation time in microseconds and a release time in nanoseconds.
     */
    void onFrameAvailable(long presentationTimeUs, long releaseTimeNs, VideoFrame frame, MediaFormat format);
}
