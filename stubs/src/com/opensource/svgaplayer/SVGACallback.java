// Stand-in for com.opensource.svgaplayer.SVGACallback (the SVGA player, not served here): told of
// an SVGAImageView's playback: each frame, each repeat, the end, a pause.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /**
     * Empty defaults are given here; in the SVGA player all four methods are abstract.
     */
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
