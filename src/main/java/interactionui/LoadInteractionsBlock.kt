/*
 * A suspend block run in a coroutine scope that fetches the interaction messages for the param's
 * type. It decodes each message's attachment string into a typed object. It then publishes either
 * the list or an error through the view model.
 */
package interactionui

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.star.cosmo.common.bean.InterationListParam
import com.star.cosmo.common.db.AttachAttentionBody
import com.star.cosmo.common.db.AttachBody
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Loads the interaction messages of one type into messageList; a failure goes to errorMessage.
 * Each message's attachment is read from its JSON: a follow carries attentionAvatar, a like or
 * comment its sender (fromUserId).
 */
class LoadInteractionsBlock(private val model: SystemMessageViewModel, private val param: InterationListParam) :
    suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(model: SystemMessageViewModel, param: InterationListParam, continuation: Continuation<*>?) : this(model, param)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.repository
        try {
            // The request body is a JSON object holding only type, passed through the repository's
            // body helper.
            val response = repository.api.interactionList(repository.body(JSONObject().put("type", param.type)))
            val list = response.data
            // A non-200 code or missing data publishes the server's msg and leaves messageList
            // unchanged.
            if (response.code != 200 || list == null) {
                model.errorMessage.value = response.msg
                return
            }
            val gson = Gson()
            list.forEach { message ->
                val attach = message.attach ?: return@forEach
                // An attach string that isn't a JSON object throws here, and the catch below turns
                // that into an error for the whole load.
                val json = JsonParser.parseString(attach).asJsonObject
                // Only the attentionAvatar key decides the type: an object with that key becomes
                // AttachAttentionBody, and any other object becomes AttachBody.
                message.attachObject = if (json.has("attentionAvatar")) {
                    gson.fromJson(json, AttachAttentionBody::class.java)
                } else {
                    gson.fromJson(json, AttachBody::class.java)
                }
            }
            model.messageList.value = list
        } catch (e: Exception) {
            // Any exception ends up here; a null message falls back to the exception's toString.
            model.errorMessage.value = e.message ?: e.toString()
        }
    }
}
