/*
 * Sends a room's new category to the server as a JSON body with room_id and category_id, using the
 * view model's repository. It suspends until the request flow ends, then posts each result, or any
 * caught error, to the callback.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun changeRoomCategoryCoroutine(roomId: Int, cateId: Int, viewModel: GuildViewModel, callback: LiveRequestCallback<Empty>){
    val json = JSONObject()
    json.put("room_id",roomId)
    json.put("category_id",cateId)
    val repository = viewModel.repository
    // Errors are logged and posted to the same callback as results, so the caller must tell the
    // two apart.
    repository.request(RoomCategoryChangeRequest(repository,json))
        .catch { e ->
            LogUtils.logError(e, "MineViewModel")
            callback.postValue(e) }
        .collect { t-> callback.postValue(t)
    }
}
