package splash

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.ThirdPartyConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the launch screen, created from the application's Retrofit by
 * app.di.AppComponent.
 */
interface SplashApiService {
    // 第三方配置 (IM app ids)
    @POST("v1/config/getThirdPartyConfig")
    suspend fun thirdPartyConfig(@Body body: RequestBody): BaseResponse<ThirdPartyConfig>
}
