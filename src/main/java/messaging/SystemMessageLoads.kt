package messaging

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.star.cosmo.common.db.AttachSystemMessageBody
import com.star.cosmo.common.db.ForceRemoveRelation
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Loads the system messages into messageList; a failure goes to errorMessage. A message's
 * attachment is read from its JSON, a relation notice's (90001) as ForceRemoveRelation and the
 * others' as AttachSystemMessageBody; plain texts (22) are drawn from the raw text.
 */
fun SystemMessageViewModel.loadSystemMessages() = viewModelScope.launch {
    try {
        val response = repository.api.systemList(repository.body(JSONObject()))
        val list = response.data
        // A 200 with no data also counts as a failure, and msg is shown in either case.
        if (response.code != 200 || list == null) {
            errorMessage.value = response.msg
            return@launch
        }
        // The filter only picks which entries to parse; entries are changed in place, and the full
        // list, type 22 included, is published.
        list.filter { it.businessType != 22 }.forEach { message ->
            val type = if (message.businessType == 90001) ForceRemoveRelation::class.java else AttachSystemMessageBody::class.java
            // A new Gson is built for each entry, and the class passed decides the type of
            // attachObject.
            message.attachObject = Gson().fromJson(message.attach, type)
            message.isInit = true
        }
        messageList.value = list
    } catch (e: Exception) {
        errorMessage.value = e.message ?: e.toString()
    }
}

/** Answers a relation request (1 agree, 0 refuse); the relation with its new status goes to relationAnswer. */
fun SystemMessageViewModel.answerRelation(answer: Int, relation: ForceRemoveRelation) = viewModelScope.launch {
    try {
        val response = repository.api.answerRelation(repository.body(JSONObject().put("id", relation.id).put("agree", answer)))
        if (response.code != 200) {
            errorMessage.value = response.msg
            return@launch
        }
        // Any answer other than 1 maps to status 2, so refusing with 0 gives a copy with status 2;
        // the relation passed in is left unchanged.
        relationAnswer.value = relation.copy(status = if (answer == 1) 1 else 2)
    } catch (e: Exception) {
        errorMessage.value = e.message ?: e.toString()
    }
}
