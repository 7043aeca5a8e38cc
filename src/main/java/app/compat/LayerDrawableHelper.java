/*
 * Resizes the layer at index 1 of a LayerDrawable to the given width and height.
 */
package app.compat;

import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableHelper {
    public static void setLayerSize(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
    }
}
