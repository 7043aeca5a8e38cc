/*
 * Pushes each created activity onto the shared stack and removes it when it is destroyed, and
 * counts started activities in ForegroundState. The first start flips the state to foreground, and
 * the stop that brings the count to zero flips it back; each flip notifies every registered
 * listener once.
 */
package module

import android.app.Activity
import android.app.Application
import android.os.Bundle
import state.ForegroundListener
import state.ForegroundState
import state.StackHolder

/**
 * Keeps the stack of open activities (state.StackHolder) and the foreground state
 * (state.ForegroundState): the app is in the foreground while one of its activities is started, and
 * the listeners hear of each change.
 */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        StackHolder.getStack().push(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        ForegroundState.activeCount++
        if (!ForegroundState.isForeground) {
            ForegroundState.isForeground = true
            notifyListeners(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Two started activities give a count of 2. One stop leaves 1 and changes nothing; the
        // next stop reaches 0 and sends one background notice. The clamp keeps an unmatched stop
        // from driving the count negative.
        ForegroundState.activeCount--
        if (ForegroundState.activeCount <= 0) {
            ForegroundState.activeCount = 0
            if (ForegroundState.isForeground) {
                ForegroundState.isForeground = false
                notifyListeners(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        StackHolder.getStack().remove(activity)
    }

    private fun notifyListeners(foreground: Boolean) {
        // Iterates over a copy, so a listener may add or remove listeners while it is being
        // notified.
        ForegroundState.foregroundListeners.toList().forEach {
            (it as ForegroundListener).foregroundBackgroundNotify(foreground)
        }
    }
}
