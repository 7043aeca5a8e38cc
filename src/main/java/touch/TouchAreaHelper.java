/*
 * Grows a view's tap area. expand waits for the parent's next message-loop turn so the view has
 * bounds, then widens those bounds and installs them as the parent's touch delegate.
 */
package touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens a small view's touch area by the given pixels on each side (the −/+ icons of the
 * decompose dialog), through a TouchDelegate on its parent once the view is laid out.
 */
public final class TouchAreaHelper {
    private TouchAreaHelper() {
    }

    public static void expand(int px, View view) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // The posted task runs after layout, when getHitRect returns real bounds. With px 10, a
        // hit rect of (100,50,140,90) becomes (90,40,150,100).
        parent.post(() -> {
            Rect area = new Rect();
            view.getHitRect(area);
            area.left -= px;
            area.top -= px;
            area.right += px;
            area.bottom += px;
            // A parent has one touch delegate, so a later expand on a sibling replaces this one.
            // The area is fixed when set, so it won't follow the view if it moves.
            parent.setTouchDelegate(new TouchDelegate(area, view));
        });
    }
}
