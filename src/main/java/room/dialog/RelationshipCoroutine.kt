/*
 * Loads the relationship list for the seated user through the VoiceRoomPersonalDialog receiver and
 * adds up to three entries as views to binding.r. A failed request shows the message as a toast
 * and stops, and an empty list hides the row.
 */
package room.dialog

import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.generateRelationView
import com.star.cosmo.common.ktx.typeRelationConvert
import json.JsonParams
import toast.ToastHelper
import room.api.relationship
import ext.setVisible

/**
 * 成员上下文接受者
 */
context(VoiceRoomPersonalDialog)
@Suppress("FunctionName")
class RelationshipCoroutine() {
    suspend fun await() {
        val repository = apiClient
        val result = if (repository == null) {
            null
        } else {
            // userId must be non-null and numeric, because the !! and toInt() throw otherwise.
            val params = JsonParams.of("user_id", seat.userId!!.toInt())
            executeRequest { repository.roomApi?.relationship(ApiClient.toRequestBody(params)) }
        }
        // A null result also takes this early return.
        if (result?.code != 200) {
            ToastHelper.show(result?.msg)
            return
        }
        val list = result.data?.list
        if (!list.isNullOrEmpty()) {
            binding.r.setVisible(true)
            // Example: a list of five keeps items 0 to 2, and the item at index 2 is marked as the
            // last one.
            val result = if (list.size > 3) {
                list.subList(0, 3)
            } else list

            val last = result.size - 1
            for ((i, item) in result.withIndex()) {
                binding.r.addView(
                    generateRelationView(
                        i == last,
                        typeRelationConvert(item.relation_id),
                        item.avatar, item.user_id,
                        requireContext()
                    )
                )
            }
        } else {
            binding.r.setVisible(false)
        }
    }
}
