/*
 * Adds an SVGA view on top of the seat built by AvatarView and keeps the decoration path it shows.
 * setDecoration hides that view for an empty path, or shows it and hands the path to loadSvga.
 */
package com.star.cosmo.room.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.ktx.DecorationsKt;

/**
 * The host's seat of the paipai room: a seat (AvatarView) with the host's avatar decoration
 * playing over it (an SVGA animation; an empty path takes it off).
 */
public class AvatarPaipaiView extends AvatarView {
    private final SVGAImageView decorationView;
    private String decoration = "";

    public AvatarPaipaiView(Context context) {
        this(context, null);
    }

    public AvatarPaipaiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        decorationView = new SVGAImageView(context);
        // It is added after AvatarView's inflated layout, so it is this view's last child and
        // draws over everything else.
        addView(decorationView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDecoration(String path) {
        // null is stored as "", so getDecoration never returns null.
        decoration = path == null ? "" : path;
        if (decoration.isEmpty()) {
            // Stopping with clear set leaves no old frame behind for the next time the view is
            // shown.
            decorationView.stopAnimation(true);
            decorationView.setVisibility(GONE);
            return;
        }
        decorationView.setVisibility(VISIBLE);
        DecorationsKt.loadSvga(decoration, decorationView);
    }

    public String getDecoration() {
        return decoration;
    }

    public SVGAImageView getDecorationView() {
        return decorationView;
    }
}
