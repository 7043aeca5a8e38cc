/*
 * A suspend function of the scope, so RankViewModel.loadRank can hand it to ViewModelLauncher; the
 * scope argument is never used.
 */
package com.star.cosmo.room.ui.rank

import app.repository.BaseRepository
import org.json.JSONObject
import room.api.contributionRank
import kotlinx.coroutines.CoroutineScope

/** Loads one page of a room rank (v1/rank/contribution {type, page}) into RankViewModel.rank. */
class RankLoadCoroutine(
    private val model: RankViewModel,
    private val type: Int,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = model.repository.api.contributionRank(
                BaseRepository.toRequestBody(JSONObject().put("type", type).put("page", page)))
            // Any code other than 200 reports the server's msg, and the data is not read.
            if (response.code == 200) {
                model.rank.value = response.data
            } else {
                model.message.value = response.msg
            }
        } catch (e: Exception) {
            // A thrown error reports its own message, which can be null.
            model.message.value = e.message
        }
    }
}
