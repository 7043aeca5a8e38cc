package app.jitter;

import java.util.Comparator;

/**
 * 自定义 Entry 比较器
 * TreeSet 使用 Comparator 来决定元素的排序和 "重复性"。
 * 这里按 Packet.seq 的回绕距离比较。这样，在 TreeSet 看来，
 * 只要是 Sequence Number 相同的包，就是同一个（重复）。
 */
public final class TimestampComparator implements Comparator {
    /**
     * Equal seqs compare as zero, so TreeSet.add drops a second packet with the same seq.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        SequenceBuffer.Entry e1 = (SequenceBuffer.Entry) obj1;
        SequenceBuffer.Entry e2 = (SequenceBuffer.Entry) obj2;
        return SequenceBuffer.seqDistance(e1.packet.seq, e2.packet.seq);
    }
}
