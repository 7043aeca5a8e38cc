/*
 * Each request class here is a suspend block over a FlowCollector, suitable for
 * BaseRepository.request. It builds a small JSON body, calls one RoomApi endpoint through
 * repository.mApi and emits exactly one response. The two choice callbacks write the user's
 * category and background picks into the activity-scoped CreateRoomViewModel reached through
 * CreateRoomFragment.
 */
package app.room.create

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.CreateRoomBean
import com.star.cosmo.room.bean.RoomBgBean
import com.star.cosmo.room.bean.RoomSettingBean
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import org.json.JSONObject
import room.api.RoomApi
import room.api.createRoom as createRoomCall
import room.api.getRoomBg
import room.api.getRoomSetting

/** v1/room/createRoom as this package's request functions call it (RoomApi is a Java interface). */
suspend fun RoomApi.createRoom(body: RequestBody): BaseResponse<CreateRoomBean> = createRoomCall(body)

/** The room categories of a setting type (v1/room/getRoomSetting). */
class RoomCategoryRequest(
    private val settingType: Int,
    private val repository: CreateRoomRepository
) : suspend (FlowCollector<BaseResponse<RoomSettingBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<RoomSettingBean>>) {
        val json = JSONObject().put("setting_type", settingType)
        // This relies on the repository's api having been set before the flow is collected.
        collector.emit(repository.mApi.getRoomSetting(repository.body(json)))
    }
}

/** The room backgrounds of a type (v1/room/getRoomBg). */
class RoomBgRequestCoroutine(
    private val bgType: Int,
    private val repository: CreateRoomRepository
) : suspend (FlowCollector<BaseResponse<RoomBgBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<RoomBgBean>>) {
        val json = JSONObject().put("bg_type", bgType)
        collector.emit(repository.mApi.getRoomBg(repository.body(json)))
    }
}

/** One page of the room backgrounds of a category (v1/room/getRoomBg). */
class RoomBgSelectRequest(
    private val categoryId: Int,
    private val pageNum: Int,
    private val repository: CreateRoomRepository
) : suspend (FlowCollector<BaseResponse<RoomBgBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<RoomBgBean>>) {
        // This shares getRoomBg with RoomBgRequestCoroutine and only the body differs; for
        // example, category 4 and page 2 post category_id 4 and page_num 2.
        val json = JSONObject().put("category_id", categoryId).put("page_num", pageNum)
        collector.emit(repository.mApi.getRoomBg(repository.body(json)))
    }
}

/** The category chips' choice: the chosen category becomes the room's. */
class CategoryCallback(private val fragment: CreateRoomFragment) : app.room.seat.CategoryAdapter.CategoryListener {
    override fun onCategorySelected(category: RoomSettingBean.RoomSetting.Category) {
        // All chips are redrawn before the choice is stored. A category whose select flag is off
        // stores null, so deselecting a chip clears the room's category.
        fragment.categoryAdapter.notifyDataSetChanged()
        fragment.getViewModel().roomCategoryId.value = if (category.select) category.id else null
    }
}

/** The background picker's choice (BgAdapter): the chosen background becomes the room's. */
class BgCallback(private val fragment: CreateRoomFragment) : app.room.seat.BgAdapter.BgListener {
    override fun onBgSelected(roomBgBeanItem: com.star.cosmo.room.bean.RoomBgBeanItem) {
        // Only the background's path is stored; the chosen item itself is not kept.
        fragment.getViewModel().bgPath.value = roomBgBeanItem.path
    }
}
