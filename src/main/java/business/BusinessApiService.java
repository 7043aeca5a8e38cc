package business;

import com.star.cosmo.business.data.NobleGrade;
import com.star.cosmo.business.data.PrettyNumberData;
import com.star.cosmo.common.bean.BaseResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the business (noble, pretty number) endpoints, created from the application's
 * Retrofit by app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface BusinessApiService {

    /** The pretty numbers on sale of a kind ("type"), a page ("page", "page_size") at a time. */
    @POST("v1/pretty/list")
    Object getPrettyNumberList(@Body RequestBody requestBody, Continuation<? super BaseResponse<List<PrettyNumberData>>> continuation);

    /** Buys a pretty number ("id") with diamonds. */
    @POST("v1/pretty/buy")
    Object buyPrettyNumber(@Body RequestBody requestBody, Continuation<? super BaseResponse<Object>> continuation);

    /** The noble tiers and the user's own noble state. */
    @POST("v1/noble/index")
    Object getNobleGrade(@Body RequestBody requestBody, Continuation<? super BaseResponse<NobleGrade>> continuation);
}
