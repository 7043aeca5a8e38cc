/*
 * Holds a nullable CommonApiService and re-exports BaseRepository's JSON-to-body helper.
 */
package repository

import app.repository.BaseRepository
import okhttp3.RequestBody
import org.json.JSONObject

/** The requests any screen may make (stickers, level config, user data); no api, no requests. */
class GlobalRepository(@JvmField val api: CommonApiService?) : BaseRepository() {

    companion object {
        /**
         * Lets Java call GlobalRepository.toRequestBody without going through Companion.
         */
        @JvmStatic
        fun toRequestBody(json: JSONObject): RequestBody = BaseRepository.toRequestBody(json)
    }
}
