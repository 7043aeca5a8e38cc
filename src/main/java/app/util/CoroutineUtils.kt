/*
 * Holds static helpers in a companion object: posting an object to the default EventBus, an
 * upper-bound index check, and resuming a continuation with a DispatchedTask's outcome. The
 * file-level suppressions allow access to internal kotlinx.coroutines members. resumeDispatched
 * turns the task's state into a Result and either resumes the continuation directly or, on the
 * fast path, resumes its inner delegate. On the fast path the delegate's thread-context elements
 * are installed around the call and restored afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util

import android.content.Context
import org.greenrobot.eventbus.EventBus
import core.Marker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

open class CoroutineUtils :Marker{
    companion object{
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun logError(e: Any?) {
            EventBus.getDefault().post(e)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }


        @JvmField
        var logger: Boolean? = null

        @JvmStatic
        fun <T> resumeDispatched(
            task: DispatchedTask<T>,
            continuation: Continuation<T>,
            useFastPath: Boolean
        ) {
            // The state is read once, and both the exception check and the success value come from
            // that same snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<T> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult(state))
            }
            if (useFastPath) {
                // The fast path requires a DispatchedContinuation; any other continuation makes
                // this cast throw.
                val dispatched = continuation as DispatchedContinuation<T>
                val delegate: Continuation<T> = dispatched.continuation
                val context: CoroutineContext = delegate.context
                // updateThreadContext installs the context's thread elements and returns the
                // previous value; NO_THREAD_ELEMENTS means nothing was installed, so no
                // undispatched completion is tracked.
                val oldValue: Any? = updateThreadContext(context, dispatched.countOrElement)
                val undispatched: UndispatchedCoroutine<*>? =
                    if (oldValue !== NO_THREAD_ELEMENTS) delegate.updateUndispatchedCompletion(context, oldValue) else null
                try {
                    delegate.resumeWith(result)
                    Unit
                } finally {
                    // The finally block runs even if resumeWith throws; when an undispatched
                    // coroutine exists and clearThreadContext returns false, the context is left
                    // for that coroutine to restore.
                    if (undispatched === null || undispatched.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                // The slow path resumes the continuation as given, without touching the thread
                // context.
                continuation.resumeWith(result)
            }
        }
    }


}
