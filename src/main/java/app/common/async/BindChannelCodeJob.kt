/*
 * Runs one bind request as a suspend function object that takes the scope it is launched in. The
 * request runs inside a cold flow, so nothing is sent until collect starts.
 */
package app.common.async

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

/**
 * Binds the channel (invite) code typed in BindChannelDialog: the answer, or the failure, goes to
 * the dialog's callback.
 */
class BindChannelCodeJob(
    private val model: CommonViewModel,
    private val code: String,
    private val callback: LiveRequestCallback<Empty>
) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(model: CommonViewModel, code: String, callback: LiveRequestCallback<Empty>, continuation: Continuation<*>?) :
        this(model, code, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        // Both what the body emits and any exception it throws go to the callback's postValue;
        // catch covers only the flow body, so an exception from postValue in collect reaches the
        // launching coroutine.
        flow { bindChannelCodeCoroutine(code, model.repository) }
            .catch { callback.postValue(it) }
            .collect { callback.postValue(it) }
    }
}
