/*
 * Requests room categories with a fixed type and reports back through a Handler.Callback. Each
 * error or reply is handled in a coroutine launched on a new MainScope. RoomCategorySuspend wraps
 * that call as a suspend function of a CoroutineScope, so it can be passed wherever such a block
 * is expected.
 */
package app.guild.requests

import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

suspend fun GuildViewModel.getRoomCategory(activity: AppCompatActivity, callback: Handler.Callback) {
    val jsonObject = JSONObject()
    jsonObject.put("type", 2)
    repository.request(GetRoomCategoryRequest(repository, jsonObject))
        .catch { e ->
            MainScope().launch {
                // Drops the error report once the activity is destroyed.
                if (activity.isDestroyed) {
                    return@launch
                }
                Log.e("MineViewModel", e.message.toString())
                // Error reports use what -1, with a fixed text as obj.
                val message = Message.obtain(null, -1, "网络异常")
                callback.handleMessage(message)
            }
        }
        .collect { cr ->
            MainScope().launch {
                // Success handling is delegated, again on its own main-thread coroutine.
                roomCategoryContinuation(activity, cr, callback)
            }
        }
}

/** Loads the room categories, as a job for a coroutine scope. */
class RoomCategorySuspend(
    private val viewModel: GuildViewModel,
    private val activity: AppCompatActivity,
    private val callback: Handler.Callback
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.getRoomCategory(activity, callback)
    }
}
