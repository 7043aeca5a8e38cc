package search;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.search.bean.ResultEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the search endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface SearchApiService {

    /** Users and rooms whose number or name holds the keyword. */
    @POST("v1/search/search")
    Object search(@Body RequestBody requestBody, Continuation<? super BaseResponse<List<ResultEntity>>> continuation);
}
