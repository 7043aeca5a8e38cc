/*
 * Runs a dispatched coroutine continuation as a scheduler task. run() casts delegate to
 * DispatchedContinuation, takes the stored state once through takeState(), turns it into a Result,
 * and resumes the wrapped continuation inside its context. Subclasses supply delegate and
 * takeState() and may override how a state maps to an exception or a value and what onCancellation
 * does. Any throwable from resuming or from afterTask() is reported through handleFatalException
 * instead of propagating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package dispatch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.withContinuationContext
import kotlin.coroutines.Continuation

@OptIn(InternalCoroutinesApi::class)
internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : Task() {
    internal abstract val delegate: Continuation<T>

    /**
     * A state counts as failed only when it is a CompletedExceptionally; any other value, null
     * included, is passed on as a success.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    public open fun onCancellation(state: Any?, cause: CancellationException?) {}

    internal abstract fun takeState(): Any?

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both throw, the afterTask failure is attached as suppressed to the resume failure
        // so one CoroutinesInternalError carries both; cause!! cannot fail because the first check
        // already returned when both were null.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleCoroutineException(delegate.context, CoroutinesInternalError(reason, cause!!))
    }

    override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null

                // A cancelled Job wins only when the state held no exception and the mode is
                // cancellable; onCancellation then sees the state before the continuation is
                // resumed with the job's cancellation exception.
                val result: Result<T>?
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    result = Result.failure(cause)
                } else {
                    result = exception?.let {
                        Result.failure(it)
                    } ?: Result.success(getSuccessfulResult(state))
                }
                continuation.resumeWith(result)
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs in finally so the task context is released even when resuming throws,
            // and runCatching keeps its own failure from replacing the first one.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
