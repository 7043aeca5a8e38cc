/*
 * Holds a source and a MediaBuffer together as a fixed pair set once by the constructor.
 */
package app.jitter;

@Deprecated
public final class SourcePair {
    public final com.google.android.exoplayer2.source.rtsp.e_2 source;
    public final MediaBuffer buffer;

    public SourcePair(com.google.android.exoplayer2.source.rtsp.e_2 source, MediaBuffer buffer) {
        this.source = source;
        this.buffer = buffer;
    }
}
