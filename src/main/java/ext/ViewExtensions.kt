/*
 * @file:JvmName makes these top-level functions static methods of ViewExtensions for Java, which
 * is how ViewUtils calls them.
 */
@file:JvmName("ViewExtensions")

package ext

import android.os.SystemClock
import android.view.View

/**
 * View helpers the screens call: a click listener that drops repeated taps, visibility by a flag,
 * and the view's id. The several click names are the same debounced click.
 */

/** Taps closer together than this after an accepted tap are ignored. */
const val CLICK_INTERVAL_MS = 500L

private class DebouncedClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    /**
     * Starting at minus the interval lets the first tap through, since elapsedRealtime is never
     * negative.
     */
    private var lastClickTime = -CLICK_INTERVAL_MS

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Measured from the last accepted tap: with a tap accepted at 1000 ms, a tap at 1400 is
        // dropped and one at 1500 passes. Dropped taps do not move the timer.
        if (now - lastClickTime < CLICK_INTERVAL_MS) return
        lastClickTime = now
        action(v)
    }
}

fun View.onClick(action: (View) -> Unit) {
    // Each call makes a new listener with its own timer, replacing the view's previous one.
    setOnClickListener(DebouncedClickListener(action))
}

fun View.setOnClick(action: (View) -> Unit) = onClick(action)

fun View.bindClick(action: (View) -> Unit) = onClick(action)

fun View.setClickAction(action: (View) -> Unit) = onClick(action)

fun View.setSafeClickListener(action: (View) -> Unit) = onClick(action)

fun View.setThrottledClickListener(action: (View) -> Unit) = onClick(action)

/** VISIBLE when visible is true, GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.setVisibleIf(visible: Boolean) = setVisible(visible)

fun View.getViewId(): Int = id
