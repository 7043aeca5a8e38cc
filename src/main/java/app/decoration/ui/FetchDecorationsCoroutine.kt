/*
 * Fetches one page of decorations for an id and writes the outcome straight into the view model
 * instead of into a callback. A response with code 200 stores its data in decorations, any other
 * code stores the server message in errorMessage, and a thrown exception stores a fixed
 * network-error message.
 */
package app.decoration.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class FetchDecorationsCoroutine(
    private val model: DecorationViewModel,
    private val id: Int,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(model: DecorationViewModel, id: Int, page: Int, continuation: Continuation<*>?) : this(model, id, page)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        model.repository.request(FetchDecorationsRequest(id, 1, page, model.repository))
            .catch { e ->
                model.errorMessage.setValue("网络异常")
                // The stack trace is printed after the user-facing message has been set.
                e.printStackTrace()
            }
            .collect {
                if (it.code == 200) {
                    // The data must not be null when the code is 200, or the !! assertion throws
                    // NullPointerException.
                    model.decorations.setValue(it.data!!)
                } else {
                    model.errorMessage.setValue(it.msg)
                }
            }
    }
}
