/*
 * Sends a create-room request built from the view model's form state and an optional gift wish
 * list, and reports the outcome through the view model's observable values. The extension function
 * sets the loading state, reads the form fields, builds the JSON body inside the repository's
 * request flow, and hides the loading state on both the error path and the result path. The class
 * runs the same call as a suspend function of a coroutine scope.
 */
package app.room.create

import android.util.Log
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.ui.create.CreateRoomViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONArray
import org.json.JSONObject
import state.LoadState
import toast.ToastHelper

suspend fun CreateRoomViewModel.createRoomCoroutine(service_type: Int, mData: List<GiftListBean.GiftListBeanItem>?) {
    loadState.value = LoadState.LOADING
    // values are read before the request is built
    val categoryId = roomCategoryId.value!!
    val name = roomName
    val noticeText = notice
    // Unlike category and background, a missing cover does not throw.
    val cover = coverPath.value ?: ""
    val bg = bgPath.value!!
    repository
        .request {
            val content = JSONObject().apply {
                //房间
                put("service_type", service_type)
                put("is_notice", "0")
                put("room_category_id", categoryId)
                put("room_name", name)
                put("notice", noticeText)
                put("cover_path", cover)
                put("bg_path", bg)
                //礼物
                if (!mData.isNullOrEmpty()) {
                    put(
                        "wish_list",
                        JSONArray().apply {
                            mData.forEach {
                                val giftObj = JSONObject().apply {
                                    // If gift is null, org.json's put with a null value adds no
                                    // gift_id key to this entry.
                                    put("gift_id", it.gift?.gift_id)
                                    put("wish_num", it.num)
                                }
                                put(giftObj)
                            }
                        },
                    )
                }

            }
            emit(repository.mApi.createRoom(repository.body(content)))
        }
        .catch {
            // Errors are only logged, so createRoomResult keeps its previous value.
            Log.e("CreateRoomViewModel", it.toString())
            loadState.value = LoadState.HIDE
        }
        .collect { s ->
            loadState.value = LoadState.HIDE
            // A non-200 response still falls through to the assignment below, so observers receive
            // whatever data came back, possibly null.
            if (s.code != 200) {
                ToastHelper.show(s.msg)
            }
            createRoomResult.value = s.data
        }
}

/** Creates the room, as a job for the view model's scope. */
class CreateRoomCoroutine(
    private val viewModel: CreateRoomViewModel,
    private val serviceType: Int,
    private val data: List<GiftListBean.GiftListBeanItem>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The received scope is not used, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.createRoomCoroutine(serviceType, data)
    }
}
