package room.dialog

import android.content.Context
import app.network.NetworkEntryPoint
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.RoomInfoBean
import dagger.hilt.android.EntryPointAccessors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import room.api.RoomApi
import room.api.removeUser

/**
 * The room dialogs' requests: the room API made from the app's shared Retrofit (reached through
 * the application's entry point, as the dialogs are not injected) and the JSON bodies they send.
 */
class ApiClient(context: Context) {

    val roomApi: RoomApi? = EntryPointAccessors
        .fromApplication(context.applicationContext, NetworkEntryPoint::class.java)
        .getRetrofit().create(RoomApi::class.java)

    /** Kicks a user out of the room: room_id, to_user_id, minute, remark. */
    suspend fun kickRequest(params: JSONObject): BaseResponse<RoomInfoBean>? =
        roomApi?.removeUser(toRequestBody(params))

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun toRequestBody(json: JSONObject): RequestBody = json.toString().toRequestBody(JSON)
    }
}
