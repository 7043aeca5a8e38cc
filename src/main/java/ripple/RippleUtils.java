/*
 * Helpers for ripple backgrounds. They provide state arrays for common press and selection states
 * and a check for state sets that are both enabled and interactive. They also derive a highlight
 * color that doubles alpha and build an oval ripple colored from the theme's
 * colorControlHighlight. fixColorStateList replaces a null color list with a transparent one.
 */
package ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.resources.MaterialAttributes;

import top.hbsfes.tali.R;

public final class RippleUtils {
    public static final int[] PRESSED_STATE;
    public static final int[] FOCUSED_STATE;
    public static final int[] SELECTED_PRESSED_STATE;
    public static final int[] SELECTED_STATE;
    public static final int[] ENABLED_PRESSED_STATE;
    public static final String LOG_TAG;

    /**
     * Null becomes a fully transparent list. On API 27 and below, a warning is logged when the
     * default color is transparent but the enabled-pressed color is not; the list itself is
     * returned unchanged.
     */
    public static ColorStateList fixColorStateList(ColorStateList color) {
        if (color != null) {
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }

            return color;
        } else {
            return ColorStateList.valueOf(0);
        }
    }

    /**
     * True only when the set holds state_enabled plus at least one of hovered, focused or pressed.
     * For example, {enabled, pressed} gives true, while {pressed} alone or {enabled, selected}
     * gives false.
     */
    public static boolean isInteractiveState(int[] state) {
        boolean enabled = false;
        boolean interactive = false;
        int[] states = state;
        int length = state.length;

        for(int i = 0; i < length; ++i) {
            switch(states[i]) {
                case android.R.attr.state_enabled:
                    enabled = true;
                    break;

                case android.R.attr.state_hovered:
                case android.R.attr.state_focused:
                case android.R.attr.state_pressed:
                    interactive = true;
                // Pressed falls through into this empty case, which only breaks, so selected
                // counts toward neither flag.
                case android.R.attr.state_selected:
                default:
                    break;
            }
        }

        return enabled && interactive;
    }

    /**
     * Takes the color for eventState, or the default when no state matches, and doubles its alpha
     * capped at 255: alpha 64 becomes 128, and alpha 200 becomes 255. A null list yields
     * transparent black, whose alpha stays 0.
     */
    public static int getHighlightColor(ColorStateList color, int[] eventState) {
        int baseColor = 0;
        if (color != null) {
            baseColor = color.getColorForState(eventState, color.getDefaultColor());
        }

        return ColorUtils.setAlphaComponent(baseColor, Math.min(Color.alpha(baseColor) * 2, 255));
    }

    static {
        PRESSED_STATE = new int[]{android.R.attr.state_pressed};
        FOCUSED_STATE = new int[]{android.R.attr.state_focused};
        SELECTED_PRESSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        SELECTED_STATE = new int[]{android.R.attr.state_selected};
        ENABLED_PRESSED_STATE = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        // Tag for the warning logged by fixColorStateList.
        LOG_TAG = RippleUtils.class.getSimpleName();
    }

    public static final class RippleBuilder {
        /**
         * Takes inset first and forwards to buildRipple, which takes the context first.
         */
        public static Drawable createRipple(int inset, Context context) {
            return buildRipple(context, inset);
        }

        private static Drawable buildRipple(Context context, int inset) {
            GradientDrawable maskShell = new GradientDrawable();
            // An opaque white (-1) oval used as the ripple mask: the ripple is clipped to this
            // shape, and the mask itself is not drawn.
            maskShell.setColor(-1);
            maskShell.setShape(1);


            // The same inset on all four sides, so an inset of 8 shrinks the oval by 8 pixels from
            // each edge of the bounds.
            InsetDrawable insetDrawable = new InsetDrawable(maskShell, inset, inset, inset, inset);
            ColorStateList defaultColor = ColorStateList.valueOf(0);
            TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);

            ColorStateList colorStateList;

            // A resource reference loads that color state list, an inline color wraps
            // typedValue.data, and an unresolved attribute gives null.
            if (typedValue != null) {
                int colorRes = typedValue.resourceId;
                if (colorRes != 0) {
                    colorStateList = AppCompatResources.getColorStateList(context, colorRes);
                } else {
                    colorStateList = ColorStateList.valueOf(typedValue.data);
                }
            } else {
                colorStateList = null;
            }

            // Falls back to a transparent color when the theme lookup gave nothing.
            if (colorStateList == null) {
                colorStateList = defaultColor;
            }

            // No content layer, so only the ripple, clipped by the inset oval mask, is drawn.
            return new RippleDrawable(colorStateList, (Drawable)null, insetDrawable);
        }
    }
}
