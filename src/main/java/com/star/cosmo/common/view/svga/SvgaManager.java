/*
 * Keeps one process-wide list of SVGA players, each held by a weak reference so that a view which
 * is gone can still be garbage collected. stopAll walks the list, drops cleared references and
 * stops the players still animating. refresh does the same and then empties the list, so a player
 * must register again to be stopped later. All three methods lock this one instance.
 */
package com.star.cosmo.common.view.svga;

import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The SVGA players showing decorations (previews and worn decorations): stopAll stops them after
 * a purchase; refresh stops them and forgets them after the worn decorations change, so that each
 * screen loads its animation again.
 */
public final class SvgaManager {
    public static final SvgaManager INSTANCE = new SvgaManager();
    /**
     * A second name for the same single instance.
     */
    public static final SvgaManager instance = INSTANCE;

    private final List<WeakReference<SVGAImageView>> players = new ArrayList<>();

    private SvgaManager() {
    }

    /** Keeps a player that shows a decoration. */
    public synchronized void register(SVGAImageView view) {
        // A view registered twice gets two entries; stopAll then finds the second one no longer
        // animating.
        players.add(new WeakReference<>(view));
    }

    public synchronized void stopAll() {
        // An explicit iterator lets cleared references be removed while the list is walked.
        Iterator<WeakReference<SVGAImageView>> it = players.iterator();
        while (it.hasNext()) {
            SVGAImageView view = it.next().get();
            if (view == null) {
                it.remove();
            } else if (view.isAnimating()) {
                view.stopAnimation();
            }
        }
    }

    public synchronized void refresh() {
        stopAll();
        players.clear();
    }
}
