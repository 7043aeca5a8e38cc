// Stand-in for the RTP sequence-number arithmetic of ExoPlayer's RTSP module (exoplayer-rtsp's
// RtpPacket, which no registry serves here): app.jitter.SequenceBuffer keeps its reference number
// with it.
package codec;

public final class SeqCodec {
    private SeqCodec() {
    }

    /** The 16-bit RTP sequence number of seq: seq modulo 65536, so -1 becomes 65535. */
    public static int encode(int seq) {
        return Math.floorMod(seq, 65536);
    }
}
