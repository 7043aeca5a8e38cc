/*
 * A single shared instance, created lazily. Its post queues one main-thread message that posts the
 * event and then runs the action, so EventBus subscribers delivered on the posting thread finish
 * before the action starts.
 */
package event

import android.os.Handler
import android.os.Looper
import com.star.cosmo.common.event.BoxKeyEvent
import org.greenrobot.eventbus.EventBus

/**
 * Tells the screens that the user's boxes and keys changed (a BoxKeyEvent on the EventBus, which
 * the treasure-hunt sheet answers by reading its state again), then runs the caller's action on
 * the main thread.
 */
class RefreshNotifier private constructor() {

    private val main = Handler(Looper.getMainLooper())

    fun post(action: () -> Unit) {
        main.post {
            EventBus.getDefault().post(BoxKeyEvent())
            action()
        }
    }

    companion object {
        private val shared by lazy { RefreshNotifier() }

        @JvmStatic
        fun getInstance(): RefreshNotifier = shared
    }
}
