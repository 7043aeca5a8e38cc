/*
 * Parse-completion callback that plays a loaded SVGA animation once in a CommonSvgaActivity. On
 * completion it sets the video, loop count, fill mode and SvgaAnimationListener on the activity's
 * SVGAImageView, then starts playback. The listener's onFinished closes the activity.
 */
package app.common.async;

import android.util.Log;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.ui.CommonSvgaActivity;

import kotlin.jvm.internal.Intrinsics;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaLoadCallback implements SVGAParser.ParseCompletion {

    public SvgaLoadCallback(CommonSvgaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {}

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        Log.d("##", "## FromNetworkActivity load onComplete");

        if (activity.svgaImageView != null) {
            activity.svgaImageView.setVideoItem(videoItem);
        }
        if (activity.svgaImageView != null) {
            // One loop means a single pass, so onFinished fires after the first run.
            activity.svgaImageView.setLoops(1);
        }

        if (activity.svgaImageView != null) {
            // Clear fill mode leaves the view empty instead of on the last frame once playback
            // stops.
            activity.svgaImageView.setFillMode(SVGAImageView.FillMode.Clear);
        }

        if (activity.svgaImageView != null) {
            // Set before startAnimation, so the end of this run reaches onFinished and closes the
            // activity.
            activity.svgaImageView.setCallback(new SvgaAnimationListener(activity));
        }

        SVGAImageView imageView = activity.svgaImageView;
        // The setters above skip a null view, but starting playback needs one: a null view throws
        // here.
        Intrinsics.checkNotNull(imageView);
        imageView.startAnimation();
    }

    public static final class SvgaAnimationListener implements SVGACallback {

        public final CommonSvgaActivity activity;

        @Override
        public void onStep(int frame, double percentage) {}

        @Override
        public void onRepeat() {}

        @Override
        public void onFinished() {

            activity.finish();
        }

        public SvgaAnimationListener(CommonSvgaActivity activity) {
            this.activity = activity;
        }
    }


    public final CommonSvgaActivity activity;

}
