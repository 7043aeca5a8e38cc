/*
 * Sends params as a request body to the API's sticker call; returns null when repository.api is
 * null.
 */
package repository

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

suspend fun sticker(repository: GlobalRepository,
        params: JSONObject
): BaseResponse<*>? {
    return repository.api?.run {
        val body = GlobalRepository.toRequestBody(params)
        sticker(body)
    }
}
