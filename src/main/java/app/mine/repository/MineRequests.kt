/*
 * Request blocks for the profile screens, each a suspend function over a FlowCollector that a flow
 * builder runs. invoke builds a JSON body, turns it into a request body through
 * MineApiHolder.body, awaits the one-argument UserApi extension of the same name and emits its
 * answer exactly once. The completion arguments are accepted but never kept. A failed request
 * throws out of invoke before anything is emitted, so the failure reaches whoever collects the
 * flow.
 */
package app.mine.repository

import app.mine.api.*
import app.mine.ui.MineApiHolder
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Avatar
import com.star.cosmo.mine.bean.Nickname
import com.star.cosmo.mine.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Emits the signed-in user's profile (v1/user/userInfo). */
class GetUserInfoRequest(private val mineApi: MineApiHolder, completion: Continuation<*>?) :
    suspend (FlowCollector<BaseResponse<UserInfoBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<UserInfoBean>>) {
        // The body is the empty JSON object, {}, with no user id.
        collector.emit(mineApi.api.getUserInfo(mineApi.body(JSONObject())))
    }
}

/** Sets the uploaded image at path as the avatar (v1/user/updateAvatar). */
class UpdateAvatarRequest(private val path: String, private val mineApi: MineApiHolder, completion: Continuation<*>?) :
    suspend (FlowCollector<BaseResponse<Avatar>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Avatar>>) {
        val json = JSONObject()
        json.put("avatar", path)
        collector.emit(mineApi.api.updateAvatar(mineApi.body(json)))
    }
}

/** Renames the user (v1/user/updateNickName). */
class UpdateNicknameRequest(private val nickname: String, private val mineApi: MineApiHolder, completion: Continuation<*>?) :
    suspend (FlowCollector<BaseResponse<Nickname>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Nickname>>) {
        val json = JSONObject()
        // The nickname goes in as given; no trimming or length check happens here.
        json.put("nick_name", nickname)
        collector.emit(mineApi.api.updateNickName(mineApi.body(json)))
    }
}

/**
 * Saves one privacy switch (v1/user/set_user_profile); the caller names them gender and age, they
 * are the switch's profile_flag and its setting_flag.
 */
class SetUserProfileRequest(
    private val gender: Int,
    private val age: Int,
    private val mineApi: MineApiHolder,
    completion: Continuation<*>?,
) : suspend (FlowCollector<BaseResponse<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<String>>) {
        val json = JSONObject()
        // For example, gender 3 and age 1 send {"profile_flag":3,"setting_flag":1}.
        json.put("profile_flag", gender)
        json.put("setting_flag", age)
        collector.emit(mineApi.api.setUserProfile(mineApi.body(json)))
    }
}
