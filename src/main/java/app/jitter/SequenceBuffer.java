package app.jitter;

import codec.SeqCodec;

import java.util.TreeSet;

/**
 * 基于序列号的乱序重排缓冲区
 * 特性：
 * 1. 支持 16 位序列号回绕 (65535 -> 0)
 * 2. 自动丢弃过时的包
 */
@Deprecated
public final class SequenceBuffer {
    // 使用 TreeSet 可以让数据天然地按 Sequence Number 排序
    // 注意：比较器需处理 16 位回绕
    public final TreeSet<Entry> entries;
    
    public int lastSeq;
    public int refSeq;
    public boolean initialized;

    public SequenceBuffer() {
        this.entries = new TreeSet<>(new TimestampComparator());
        reset();
    }

    /**
     * 计算两个 Seq 的"真实"距离（支持回绕）
     * @return 正数表示 seq1 在 seq2 之后（新），负数表示在 seq2 之前（旧）
     */
    public static int seqDistance(int seq1, int seq2) {
        // Example: seq1 100 and seq2 65000 give -64900, but the wrapped gap is 636, so 100 counts
        // as newer and 636 is returned.
        int dist = seq1 - seq2;
        // 如果差值绝对值不超过 1000，说明是近距离重排序，直接返回
        if (Math.abs(dist) > 1000) {
            int max = Math.max(seq1, seq2);
            int min = Math.min(seq1, seq2);
            int loopDist = min - max + 65536;
            // 回绕距离短得多就返回
            if (loopDist < 1000) {
                dist = seq1 >= seq2 ? (-loopDist) : (loopDist);
            }
        }
        return dist;
    }

    public final synchronized void addEntry(Entry entry) {
        lastSeq = entry.packet.seq;
        entries.add(entry);
    }

    public final synchronized void push(Packet packet, long timestamp) {
        // This is a hard cap: a full buffer throws rather than dropping its oldest entry.
        if (entries.size() >= 5000) throw new IllegalStateException("Queue size limit of 5000 reached.");

        int newSeq = packet.seq;

        // 第一次初始化
        if (!initialized) {
            reset();
            // refSeq is built from the seq just before the first packet.
            int headSeq = newSeq - 1;
            refSeq = SeqCodec.encode(headSeq);
            initialized = true;
            addEntry(new Entry(packet, timestamp));
            return;
        }

        // 与 lastSeq 相差不到 1000 个包时视为同一序列
        int lastDiff = seqDistance(newSeq, Packet.seq(lastSeq));
        // Closeness is measured against the last pushed seq, not against refSeq.
        boolean isNew = Math.abs(lastDiff) < 1000;
        if (isNew) {
            // 如果新包的 seq 比 refSeq 旧，说明 pop 已经过去了，直接丢弃
            if (seqDistance(newSeq, refSeq) > 0) {
                addEntry(new Entry(packet, timestamp));
            }
        } else {
            // 新包与历史序列相差过大（1000 个包及以上），以新包的前一个序列为参考序列、清空缓冲区
            int headSeq = newSeq - 1;
            refSeq = SeqCodec.encode(headSeq);
            // A jump of 1000 or more discards everything still buffered.
            entries.clear();
            addEntry(new Entry(packet, timestamp));
        }
    }

    public final synchronized Packet pop(long timestamp) {
        if (entries.isEmpty()) return null;

        Entry firstEntry = entries.first();
        int firstSeq = firstEntry.packet.seq;
        
        // 检查 seq 是否紧接着 refSeq
        if (firstSeq == Packet.seq(refSeq)) {
            // 紧接参考序列
        } else if (timestamp >= firstEntry.arrivalTime) {
            // 已到截止时间，不再等待缺失的包
        } else {
            // Keep waiting, because the head is not next in line and the pop timestamp is still
            // before its arrivalTime.
            return null;
        }

        entries.pollFirst(); // 移除一个
        // From now on, pushes at or behind this seq are dropped.
        refSeq = firstSeq;      // 更新 refSeq
        return firstEntry.packet;
    }

    public final synchronized void reset() {
        entries.clear();
        initialized = false;
        refSeq = -1;
        lastSeq = -1;
    }

    /**
     * 内部包装类，持有 Packet 和 本地接收时间
     */
    public static final class Entry {
        public final Packet packet;
        public final long arrivalTime;

        public Entry(Packet packet, long arrivalTime) {
            this.packet = packet;
            this.arrivalTime = arrivalTime;
        }
    }

}
