/*
 * Holds a fixed array of six attribute resource IDs in a set order.
 */
package moduleinit;

public final class ThemeAttrs {
    public static final int[] attrIds = {2130969345, 2130969841, 2130969842, 2130970108, 2130970198, 2130970199};
}
