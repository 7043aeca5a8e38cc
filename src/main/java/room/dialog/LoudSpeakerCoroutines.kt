/*
 * Suspend jobs of the loudspeaker dialog that read and write its public fields directly.
 * LoudSpeakerJob lets each job be passed as a plain two-argument function block. Throughout, the
 * pager's tab index picks the kind: 1 is the big loudspeaker, anything else the small one.
 */
package room.dialog

import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.LoudSpeakerFreeBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import room.api.balances
import room.api.getBroadcastKv
import room.api.sendBroadcastMsg
import app.gift.RoomConfig
import toast.ToastHelper
import top.hbsfes.tali.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs a suspend block as the coroutine block a Java caller hands to launch. */
abstract class LoudSpeakerJob : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Subclasses put their work here; invoke runs it on the continuation it is given.
     */
    abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        // run executes on the caller's thread until its first suspension, after which
        // COROUTINE_SUSPENDED is returned.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** The titles of the loudspeaker tabs. */
class TabTitlesProvider(private val dialog: LoudSpeakerDialog) : () -> List<String> {
    /**
     * Returns the dialog class's shared list, the same instance on every call.
     */
    override fun invoke(): List<String> = LoudSpeakerDialog.TAB_NAMES
}

/** Loads the free loudspeakers left and shows those of the current tab. */
class LoadFreeBeanCoroutine(
    private val dialog: LoudSpeakerDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : LoudSpeakerJob() {
    override suspend fun run() {
        // An empty JSON object is sent as the body.
        val response = executeRequest { dialog.helper.roomApi?.getBroadcastKv(ApiClient.toRequestBody(JSONObject())) }
        // A failed or empty answer leaves the earlier freeBean and text unchanged.
        val bean = response?.data ?: return
        // Kept on the dialog so later code can show the counts again without another request.
        dialog.freeBean = bean
        showFree(dialog, bean)
    }
}

internal fun showFree(dialog: LoudSpeakerDialog, bean: LoudSpeakerFreeBean) {
    // Tab 1 shows big_broadcast; tab 0, or a null pager, shows small_broadcast.
    val free = if (dialog.viewPager?.currentItem == 1) bean.big_broadcast else bean.small_broadcast
    dialog.tvFree?.text = dialog.getString(R.string.room_user_diamond, free.toString())
}

/** Loads the user's diamonds, shown on the recharge entry. */
class LoadLoudSpeakerCoroutine(
    private val dialog: LoudSpeakerDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : LoudSpeakerJob() {
    override suspend fun run() {
        val response = executeRequest { dialog.helper.roomApi?.balances(ApiClient.toRequestBody(JSONObject())) }
        // Only the diamond count is shown; a failed answer changes nothing.
        response?.data?.let { dialog.tvDiamond?.text = it.diamond.toString() }
    }
}

/**
 * Sends what was typed on the current tab: a small loudspeaker (type 1, this room) on the first
 * tab, a big one (type 2, all rooms) on the second; a free one when left, else paid in diamonds.
 */
class SendLoudSpeakerCoroutine(private val dialog: LoudSpeakerDialog) : LoudSpeakerJob() {
    override suspend fun run() {
        val content = dialog.currentTab
        // Blank means empty or whitespace only; no request is made then.
        if (content.isBlank()) {
            ToastHelper.show("请输入广播内容")
            return
        }
        // Tab 1 sends type 2; any other tab, or a missing pager, sends type 1.
        val type = if (dialog.viewPager?.currentItem == 1) 2 else 1
        val params = JSONObject().put("content", content).put("type", type)
            .put("room_id", RoomConfig.getInstance().getRoomInfo()?.room_id ?: 0)
        val response = executeRequest { dialog.helper.roomApi?.sendBroadcastMsg(ApiClient.toRequestBody(params)) }
        if (response?.code == 200) {
            ToastHelper.show("发送成功")
            dialog.dismiss()
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
