// Stand-in for com.opensource.svgaplayer.CosmoSVGAImageView (this app's variant of the SVGA
// player's view, not served here): an SVGAImageView.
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
}
