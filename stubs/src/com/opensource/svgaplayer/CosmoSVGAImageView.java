// Stand-in for com.opensource.svgaplayer.CosmoSVGAImageView (this app's variant of the SVGA
// player's view, not served here): an SVGAImageView that can load its animation from an address.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

public class CosmoSVGAImageView extends SVGAImageView {
    public CosmoSVGAImageView(Context context) {
        super(context);
    }

    public CosmoSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CosmoSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the animation at this address (a file or http URL) once it is read; an empty one clears. */
    public void load(String url) {
        if (url == null || url.isEmpty()) {
            stopAnimation(true);
            return;
        }
        SVGAParser.shareParser().decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setVideoItem(videoItem);
                startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
