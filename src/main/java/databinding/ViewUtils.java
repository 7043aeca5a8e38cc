/*
 * Two static view helpers for Java callers. One turns on outline clipping; the other forwards to
 * the Kotlin setVisible extension, which Java sees as a static method of ViewExtensions.
 */
package databinding;

import android.view.View;

/** View helpers the bindings call while they look their views up. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Clips a rounded panel's children to its background outline. */
    public static void setupPanel(View panel) {
        panel.setClipToOutline(true);
    }

    /** VISIBLE when visible is true, GONE otherwise (ext.ViewExtensions.setVisible). */
    public static void setVisible(View view, boolean visible) {
        ext.ViewExtensions.setVisible(view, visible);
    }
}
