/*
 * Callback for an available frame, carrying its presentation and release times, Format and
 * MediaFormat.
 */
package app.player.internal;

import android.media.MediaFormat;

import com.google.android.exoplayer2.Format;

@Deprecated
public interface FrameListener {
    void onFrameAvailable(long presentationTimeUs, long releaseTimeNs, Format frame, MediaFormat format);
}
