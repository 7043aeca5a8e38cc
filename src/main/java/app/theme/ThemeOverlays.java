/*
 * Builds the context a view should inflate with when its attributes or style name a
 * materialThemeOverlay. The overlay is wrapped around the given context, and the view's own theme
 * attribute is applied on top. Without an overlay, or when the context already wraps that same
 * overlay, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import top.hbsfes.tali.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays {

    /**
     * Index 0 is android:theme and index 1 is the app theme attribute; the first takes precedence,
     * and the second is used only when the first is 0.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttributes = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        // Stops a context that is already themed with this overlay from being wrapped a second
        // time.
        boolean isContextThemeWrapper = (context instanceof ContextThemeWrapper) && (((ContextThemeWrapper) context).getThemeResId() == overlayResId);
        if (overlayResId != 0 && !isContextThemeWrapper) {
            ContextThemeWrapper newContext = new ContextThemeWrapper(context, overlayResId);
            TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = a.getResourceId(0, 0);
            int appTheme = a.getResourceId(1, 0);
            a.recycle();
            if (themeId == 0) {
                themeId = appTheme;
            }
            if (themeId != 0) {
                // force true lets the view's theme override values the overlay has already set.
                newContext.getTheme().applyStyle(themeId, true);
            }
            return newContext;
        } else {
            return context;
        }
    }
}
