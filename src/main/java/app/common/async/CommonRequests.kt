/*
 * Request steps shaped as suspend functions on a FlowCollector, so each instance can serve as the
 * block of a flow builder. Each network step wraps its one parameter in a JSON object, passes it
 * through repository.body, calls the matching api method and emits the single response. An
 * exception from the call leaves invoke and reaches the collecting flow. SaveUserCenterRequest
 * makes no call and emits a response built from the data it was given.
 */
package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.BlackUser
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.bean.UserCenterData
import com.star.cosmo.common.ktx.Version
import app.common.json.JsonUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Asks for the newest release of the app. */
class FetchAppVersionCoroutine(
    private val repository: ApiViewModel
) : suspend (FlowCollector<BaseResponse<Version?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Version?>>) {
        // The platform field is always the fixed text "android".
        collector.emit(repository.api.version(repository.body(JSONObject().put("platform", "android"))))
    }
}

/** One page of the block list. */
class FetchBlackListCoroutine(
    private val liveType: Int,
    private val repository: ApiViewModel
) : suspend (FlowCollector<BaseResponse<List<BlackUser>?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<List<BlackUser>?>>) {
        // The value sent under "page" is the liveType constructor argument.
        collector.emit(repository.api.blackList(repository.body(JSONObject().put("page", liveType))))
    }
}

/** Takes a user off the block list. */
class RemoveBackListRequest(
    private val userId: Int,
    private val repository: ApiViewModel
) : suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) {
        collector.emit(repository.api.removeBlackList(repository.body(JSONObject().put("user_id", userId))))
    }
}

/** The user-centre header of a user. */
class FetchUserCenterRequest(
    private val userId: Int,
    private val repository: ApiViewModel
) : suspend (FlowCollector<BaseResponse<UserCenterData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<UserCenterData>>) {
        collector.emit(repository.api.userCenter(repository.body(JSONObject().put("user_id", userId))))
    }
}

/** Keeps the user-centre header on the device (JSON under "user_center" in the default store). */
class SaveUserCenterRequest(
    private val data: UserCenterData
) : suspend (FlowCollector<BaseResponse<UserCenterData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<UserCenterData>>) {
        // The store is written before the emit, so a collector that reads "user_center" back on
        // receiving the response sees the new JSON.
        MMKV.defaultMMKV().encode("user_center", JsonUtils.toJson(data))
        collector.emit(BaseResponse(data, 200, "", 0, 0))
    }
}

/** The items of a user's backpack. */
class FetchBackpackRequest(
    private val userId: Int,
    private val repository: ApiViewModel
) : suspend (FlowCollector<BaseResponse<MutableList<GoodsItem>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<MutableList<GoodsItem>>>) {
        collector.emit(repository.api.backpack(repository.body(JSONObject().put("user_id", userId))))
    }
}
