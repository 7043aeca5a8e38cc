/*
 * Builds a ChatCommonApi from the app's shared Retrofit when constructed. Its one suspend call
 * posts recipient, amount and password as a JSON body to v1/wallet/transferDiamonds and returns
 * the server's BaseResponse.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.content.Context
import app.network.NetworkEntryPoint
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import dagger.hilt.android.EntryPointAccessors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

/** The chat's call on the app's backend: giving diamonds to the user of a chat, behind the wallet password. */
class ChatCommonRepository(context: Context) {

    /**
     * Taken from applicationContext, so the repository holds no activity; the Retrofit comes from
     * the application's Hilt component.
     */
    private val api: ChatCommonApi = EntryPointAccessors
        .fromApplication(context.applicationContext, NetworkEntryPoint::class.java)
        .getRetrofit().create(ChatCommonApi::class.java)

    suspend fun transferDiamonds(userId: Int, amount: Int, password: String): BaseResponse<Empty> {
        val body = JSONObject().put("to_user_id", userId).put("amount", amount).put("password", password)
        // A network failure surfaces as an exception from this suspend call, not as a response.
        return api.transferDiamonds(body.toString().toRequestBody("application/json".toMediaType()))
    }
}

interface ChatCommonApi {
    @POST("v1/wallet/transferDiamonds")
    suspend fun transferDiamonds(@Body body: RequestBody): BaseResponse<Empty>
}
