/*
 * Runs the manager settings screen's requests as coroutine blocks. ManagerListCoroutine and
 * ManagerUpdateCoroutine are functions over a scope and a continuation, and each starts its
 * suspend work directly on the continuation it is given. load fetches the admins and the in-room
 * users as one paired result and publishes both lists to the view model. ManagerUpdateCoroutine
 * changes one user's admin flag and, on success, calls load again so both lists reflect the
 * change.
 */
package app.room.manager

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.room.ui.manager.ManagerSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import room.api.RoomApi
import room.api.setRoomAdmin as setRoomAdminCall
import toast.ToastHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** v1/room/setRoomAdmin as this package's request functions call it; only its code and msg are read. */
@Suppress("UNCHECKED_CAST")
suspend fun RoomApi.setRoomAdmin(body: RequestBody): BaseResponse<Empty> =
    setRoomAdminCall(body) as BaseResponse<Empty>

/** Loads the room's admins (user_group 1) and the users in it (user_group 0), as a view model job. */
class ManagerListCoroutine(
    private val viewModel: ManagerSettingViewModel,
    private val roomId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { load(viewModel, roomId) }
        // startCoroutineUninterceptedOrReturn runs the block on the calling thread without a
        // dispatcher. It returns COROUTINE_SUSPENDED if the block suspends, and the block's result
        // otherwise.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}

internal suspend fun load(viewModel: ManagerSettingViewModel, roomId: Int) {
    val repository = viewModel.repository
    // the admins (user group 1) and the users in the room (group 0), paired
    val lists = flow { repository.CombinedDataCoroutine(this, roomId, 1, 100, 1, 0) }.catch { }.firstOrNull()
    // catch swallows any exception from the flow, so a failed request leaves lists null, and the
    // code check below then fails for both.
    val admins = lists?.first
    val users = lists?.second
    // Both responses must be 200. If the admins call failed, its message is shown; otherwise the
    // users' message is shown, which is null when lists itself is null.
    if (admins?.code != 200 || users?.code != 200) {
        ToastHelper.show((admins?.takeIf { it.code != 200 } ?: users)?.msg)
        return
    }
    val adminList = admins.data?.list.orEmpty()
    viewModel.admins.value = adminList
    // A user who is an admin and also in the room is listed only among the admins, matched by
    // user_id; for example, admins {5} and users {5, 7} give members {7}.
    viewModel.members.value = users.data?.list.orEmpty().filter { u -> adminList.none { it.user_id == u.user_id } }
}

/** Makes ([mode] 0) or unmakes ([mode] 1) a user admin of the room, then reloads the lists. */
class ManagerUpdateCoroutine(
    private val viewModel: ManagerSettingViewModel,
    private val roomId: Int,
    private val userId: Int,
    private val mode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { update() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun update() {
        // The flag sent is the inverse of mode: mode 0 sends 1 and mode 1 sends 0, which matches
        // the class's rule that 0 makes an admin and 1 unmakes one.
        val response = viewModel.repository.SetRoomAdminCoroutine(userId, if (mode == 0) 1 else 0, roomId)
            .catch { }.firstOrNull()
        if (response?.code == 200) {
            ToastHelper.show(if (mode == 0) "设置成功" else "已取消管理员")
            // The lists reload only after a 200, and in the same coroutine, so the reload always
            // follows the change.
            load(viewModel, roomId)
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
