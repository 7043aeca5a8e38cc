/*
 * Fetches the third-party configuration through api, which the factory must set before the first
 * call.
 */
package splashdata

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.ThirdPartyConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import splash.SplashApiService

/**
 * Repository of the launch screen; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
class SplashRepository {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var api: SplashApiService

    /**
     * The endpoint gets an empty JSON object as body.
     */
    suspend fun thirdPartyConfig(): BaseResponse<ThirdPartyConfig> =
        api.thirdPartyConfig("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
}
