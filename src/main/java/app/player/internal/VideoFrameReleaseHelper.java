/*
 * Two public nanosecond fields that are written from outside, plus a display-change callback type.
 */
package app.player.internal;

import android.view.Display;

/**
 * Frame release timing of the video player: the display's refresh period and the margin before a
 * frame's release, both in nanoseconds (FragmentEventListener.onDisplayChanged sets them).
 */
public final class VideoFrameReleaseHelper {
    public long refreshPeriodNs;
    public long releaseMarginNs;

    public static final class Observers {
        /**
         * The private constructor keeps Observers a namespace for the callback interface.
         */
        private Observers() {
        }

        /** Told when the display (and so its refresh rate) changes. */
        public interface DisplayObserver {
            void onDisplayChanged(Display display);
        }
    }
}
