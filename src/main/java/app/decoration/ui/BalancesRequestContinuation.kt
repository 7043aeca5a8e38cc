/*
 * Posts a JSON object to the balances endpoint as a UTF-8 JSON body.
 */
package app.decoration.ui

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Yields null, sending nothing, when apiService is unset.
 */
suspend fun balancesRequest(apiHolder: ApiServiceHolder, jsonObject: JSONObject) =
    apiHolder.apiService?.balances(
        jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    )
