/*
 * Enlarges a small view's touch target by setting a TouchDelegate on its parent.
 */
package util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens the area that takes a small view's taps.
 */
public final class ImageHelper {
    private ImageHelper() {
    }

    /** Lets taps up to [extra] pixels around the view reach it, once the parent is laid out. */
    public static void expandClickArea(int extra, View view) {
        // A view with no parent yet is left unchanged.
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after the pending layout, when the view's bounds are
        // known.
        parent.post(() -> {
            Rect area = new Rect();
            view.getHitRect(area);
            // Negative insets grow the rect on every side: extra 10 turns a 40×40 rect into 60×60.
            // The parent keeps one delegate, so a later call for a sibling replaces this one.
            area.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(area, view));
        });
    }
}
