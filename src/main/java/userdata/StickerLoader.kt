/*
 * Gives the callback the sticker set, fetching it from the common API only when the singleton has
 * none yet and storing a good answer there, so later runs answer from memory. It is itself a
 * suspend function of a scope, so a caller runs it inside a coroutine.
 */
package userdata

import app.base.BaseApplication
import app.network.NetworkEntryPoint
import com.star.cosmo.common.bean.Stickers
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.Continuation

/**
 * Loads the sticker set (kept in the singleton after the first load) and hands it to the callback,
 * on the caller's dispatcher; a failed load hands nothing.
 */
class StickerLoader(
    private val singleton: UserDataSingleton,
    private val callback: (Stickers) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cached = singleton.stickers
        // A set already on the singleton is handed over at once, with no request.
        if (cached != null) {
            callback(cached)
            return
        }
        // The API service is looked up through the Hilt entry point on the application context, on
        // every run that misses the cache.
        val api = EntryPointAccessors.fromApplication(BaseApplication.getContext(), NetworkEntryPoint::class.java)
            .getCommonApiService()
        // Any exception from the request is printed and ends the run without calling the callback;
        // nothing is cached, so the next run tries again.
        val response = try {
            api.sticker("{}".toRequestBody("application/json".toMediaType()))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val stickers = response.data
        // Only a 200 with non-null data is cached and handed on; any other code, or null data,
        // ends the run with no callback and nothing stored.
        if (response.code == 200 && stickers != null) {
            singleton.stickers = stickers
            callback(stickers)
        }
    }
}
