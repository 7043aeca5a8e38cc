package messaging

import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Sends a danmu (world barrage) text of the global message screen; a refusal or a failure goes to
 * the view model's errorMessage.
 */
class SendDanmuBlock(private val model: SystemMessageViewModel, private val content: String) :
    suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(model: SystemMessageViewModel, content: String, continuation: Continuation<*>?) : this(model, content)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.repository
        try {
            // The body is a JSON object whose only key is content, turned into a request body by
            // the repository.
            val response = repository.api.sendDanmu(repository.body(JSONObject().put("content", content)))
            if (response.code != 200) {
                model.errorMessage.value = response.msg
            }
        } catch (e: Exception) {
            model.errorMessage.value = e.message ?: e.toString()
        }
    }
}
