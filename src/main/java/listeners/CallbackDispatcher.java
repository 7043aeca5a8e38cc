/*
 * Runs one of two deferred callbacks, selected by mode; outer, payload and extra are cast
 * differently for each. Mode 0 unpacks a window index and media period id from a Pair and reports
 * a downstream format change to the event listener. Any other mode reports a finished video parse
 * for a URL to an optional callback.
 */
package listeners;

import android.util.Pair;

import java.util.concurrent.atomic.AtomicInteger;

import parser.VideoItem;
import parser.VideoParser;
import kotlin.jvm.internal.Intrinsics;
import source.MediaLoadData;
import source.MediaSource;
import source.MediaSourceEventListener;

public final class CallbackDispatcher implements Runnable {
    public final int mode;
    public final Object outer;
    public final Object payload;
    public final Object extra;

    /**
     * The mode is the last constructor argument, although it is the first field.
     */
    public CallbackDispatcher(Object outer, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.outer = outer;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MediaSourceList.ForwardingEventListener this_ = (MediaSourceList.ForwardingEventListener) outer;
                Pair pair = (Pair) payload;
                MediaLoadData error = (MediaLoadData) extra;
                MediaSourceEventListener listener = this_.outer.eventListener;
                int windowIndex = (Integer) pair.first;
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) pair.second;
                // Forces a NullPointerException here if the pair holds no period id, before the
                // listener is called.
                periodId.getClass();
                listener.onDownstreamFormatChanged(windowIndex, periodId, error);
                break;
            default:
                String url = (String) outer;
                VideoParser.ParseCallback callback = (VideoParser.ParseCallback) payload;
                VideoItem parser = (VideoItem) extra;
                AtomicInteger atomicInteger = VideoParser.counter;
                // A null parsed item fails this check before the callback is reached.
                Intrinsics.checkNotNullParameter(parser, "$videoItem");
                String msg = "================ " + url + " parser complete ================";
                Intrinsics.checkNotNullParameter(msg, "msg");
                // The parse callback is optional; without one the completion is dropped.
                if (callback != null) {
                    callback.onComplete(parser);
                }

                break;
        }
    }
}
