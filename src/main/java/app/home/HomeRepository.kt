/*
 * Builds JSON request bodies for the home screens' calls and runs each HomeApi call as a suspend
 * function. Every call sends a JSON object as an application/json body in UTF-8; the calls without
 * parameters send an empty object, and getPartyList and getTopMsg add their fields. api must be
 * assigned before the first call, because reading an unset lateinit property throws.
 */
package app.home

import app.home.api.HomeApi
import com.google.gson.JsonObject
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.home.bean.BannersBean
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.home.bean.RandomRoomBean
import com.star.cosmo.home.bean.RoomCategoryBeanItem
import com.star.cosmo.home.bean.TopMsgBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Repository of the home screens over [HomeApi]; the ViewModel factory (app.di.ViewModelFactory)
 * creates it and sets its api. HomeApi declares its calls the Java way (a Continuation last), so
 * each is run as a suspend call here.
 */
class HomeRepository {

    lateinit var api: HomeApi

    suspend fun getRoomBanner(): BaseResponse<BannersBean> =
        suspendCoroutineUninterceptedOrReturn { api.getRoomBanner(body(JSONObject()), it) }

    suspend fun getRoomCategory(): BaseResponse<List<RoomCategoryBeanItem>> =
        suspendCoroutineUninterceptedOrReturn { api.getRoomCategory(body(JSONObject()), it) }

    /** One page of the live rooms of a category (1, 热门, lists every category). */
    suspend fun getPartyList(categoryId: Int, page: Int, pageSize: Int): BaseResponse<PartyListBean> {
        // Example: category 3, page 2 and page size 20 send room_category_id 3, page 2 and
        // page_size 20 as the three fields of one JSON object.
        val json = JSONObject().put("room_category_id", categoryId).put("page", page).put("page_size", pageSize)
        return suspendCoroutineUninterceptedOrReturn { api.getPartyList(body(json), it) }
    }

    /** The room the user has open, room_id 0 when none. */
    suspend fun getUserIsLiveRoom(): BaseResponse<JsonObject> =
        suspendCoroutineUninterceptedOrReturn { api.getUserIsLiveRoom(body(JSONObject()), it) }

    suspend fun getTopMsg(pageSize: Int): BaseResponse<TopMsgBean> =
        suspendCoroutineUninterceptedOrReturn { api.getTopMsg(body(JSONObject().put("page_size", pageSize)), it) }

    suspend fun getRandPartyRoom(): BaseResponse<RandomRoomBean> =
        suspendCoroutineUninterceptedOrReturn { api.getRandPartyRoom(body(JSONObject()), it) }

    /**
     * JSONObject.toString gives compact JSON, so an empty object goes out as {}.
     */
    private fun body(json: JSONObject): RequestBody = json.toString().toRequestBody(JSON)

    companion object {
        // Parsed once and shared by every request body of this repository.
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
