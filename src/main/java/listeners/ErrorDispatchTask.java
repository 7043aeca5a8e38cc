/*
 * Delivers a DRM session manager error to the event listener behind a forwarding listener, with
 * the window index and media period id unpacked from a Pair.
 */
package listeners;

import android.util.Pair;

import drm.DrmEventListener;
import source.MediaSource;

public final class ErrorDispatchTask implements Runnable {
    public final MediaSourceList.ForwardingEventListener listener;
    public final Pair pair;
    public final Exception exception;

    public ErrorDispatchTask(MediaSourceList.ForwardingEventListener listener, Pair pair, Exception exception) {
        this.listener = listener;
        this.pair = pair;
        this.exception = exception;
    }

    @Override
    public final void run() {
        DrmEventListener handler = listener.outer.eventListener;
        // Unboxing fails with a NullPointerException if the pair's first element is null.
        int windowIndex = (Integer) pair.first;
        MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) pair.second;
        handler.onDrmSessionManagerError(windowIndex, mediaPeriodId, exception);
    }
}
