/*
 * Turns each account call's arguments into a JSON object with Gson and sends it as the request
 * body of the matching AccountApiService call. Each function returns that call's result as is.
 */
package data

import account.AccountApiService
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the JSON bodies of the account calls and sends them through [api], which the view model
 * factory sets.
 */
class AccountRepository {
    /**
     * Must be set before any call, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var api: AccountApiService

    /**
     * The pairs become map entries, so body() with none sends "{}" and a repeated key keeps its
     * last value.
     */
    private fun body(vararg fields: Pair<String, Any?>): RequestBody =
        gson.toJson(mapOf(*fields)).toRequestBody(JSON)

    suspend fun login(account: String, password: String) =
        api.login(body("account" to account, "password" to password))

    suspend fun sendSmsCode(phone: String) = api.sendSmsCode(body("phone" to phone))

    suspend fun smsLogin(phone: String, code: String) =
        api.smsLogin(body("phone" to phone, "code" to code))

    suspend fun sendCodeToUser() = api.sendCodeToUser(body())

    suspend fun checkCode(code: String) = api.checkCode(body("code" to code))

    suspend fun changeMobile(phone: String, code: String) =
        api.changeMobile(body("phone" to phone, "code" to code))

    suspend fun logoff() = api.logoff(body())

    suspend fun setLoginPassword(password: String) =
        api.setLoginPassword(body("password" to password))

    private companion object {
        val gson = Gson()
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
