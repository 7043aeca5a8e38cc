/*
 * A Runnable run later for a screen, chosen by type; only type 3 does anything, opening the key
 * shop on a WishDialog target.
 */
package viewer;

/** Runs a screen's follow-up a moment later: type 3 opens the wish box's key shop (too few keys). */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int type;

    public DelayedRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 3) {
            // With type 3 the target must be a WishDialog, or the cast throws ClassCastException.
            room.dialog.WishDialog dialog = (room.dialog.WishDialog) target;
            // Skipped when the dialog is no longer added, because it may have closed before the
            // delay ran out.
            if (dialog.isAdded()) {
                dialog.showKeyShop();
            }
        }
    }
}
