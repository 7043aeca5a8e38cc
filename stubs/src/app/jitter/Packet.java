// Stand-in for exoplayer-rtsp's RtpPacket (not served here): the RTP packet that
// app.jitter.SequenceBuffer puts back in order by its 16-bit sequence number.
package app.jitter;

public final class Packet {
    public final int seq;

    public Packet(int seq) {
        this.seq = seq;
    }

    /** The sequence number that follows seq, 65535 wrapping to 0. */
    public static int seq(int seq) {
        return Math.floorMod(seq + 1, 65536);
    }
}
