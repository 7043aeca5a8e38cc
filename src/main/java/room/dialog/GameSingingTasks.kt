/*
 * Top-level functions that the treasure-hunt sheet calls, each taking the sheet as an argument.
 * Most wrap a coroutine class so callers can run it directly as a suspend call. The answer
 * handlers read the sheet's binding only after checking that its view still exists.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.room.bean.GameConfigBean
import com.star.cosmo.room.bean.GamePointConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import toast.ToastHelper
import top.hbsfes.tali.R
import coil.load

// The treasure-hunt sheet's (GameSingingDialog) steps that run off its main thread.

/** Closes the sheet's loading dialog once its first requests had the time to answer. */
suspend fun loadingDismissTask(dialog: GameSingingDialog, loading: LoadingWeakReference) {
    // The wait is a fixed 500 ms and does not track the requests themselves; the dismiss then
    // moves to the main thread because dialog windows must be closed there.
    delay(LOADING_MILLIS)
    withContext(Dispatchers.Main) {
        loading.dismiss()
    }
}

/** The first load of the sheet: whether the user is hidden in the activity's ranking. */
suspend fun initialLoadTask(dialog: GameSingingDialog) {
    GameSingingDialog.reportBonusState(dialog)
}

/** The bonus pool's prizes (BonusConfigCoroutine), which show the pool's bar when there are any. */
suspend fun loadBonusConfig(dialog: GameSingingDialog) {
    BonusConfigCoroutine(dialog).await()
}

/** Applies a re-read redemption list: the points a draw of the board shown costs (x1, x10, x100). */
fun redeemPostAction(response: BaseResponse<GamePointConfig>?, dialog: GameSingingDialog) {
    // A null response and any code other than 200 share the toast path, and the labels are left
    // unchanged.
    if (response == null || response.code != 200) {
        ToastHelper.show(response?.msg)
        return
    }
    val rules = response.data?.rule_list ?: return
    // An answer whose list has no rule matching the sheet's ruleId leaves the labels as they were.
    val rule = rules.firstOrNull { it.rule_id == dialog.ruleId } ?: return
    // The view check comes after the data checks, so a sheet whose view is gone ignores the
    // answer.
    if (dialog.view == null) {
        return
    }
    val binding = dialog.binding
    // Rule 6 gets the high icon; every other rule id gets the low one.
    binding.ivSingingIcon.load(if (dialog.ruleId == 6) R.mipmap.room_sing_dialog_high_icon else R.mipmap.room_sing_dialog_low_icon)
    // Costs scale with the draw count; a rule with point 3 shows x3, x30 and x300.
    binding.tvPointOne.text = "x" + rule.point
    binding.tvPointTen.text = "x" + rule.point * 10
    binding.tvPointHundred.text = "x" + rule.point * 100
}

/** The ranking switch's answer (GameHideRankUpdate), run where it is called (the main thread). */
suspend fun gameHideRankUpdate(response: BaseResponse<GameConfigBean>?, dialog: GameSingingDialog): Any? =
    GameHideRankUpdate(response, dialog, null).invokeSuspend(Unit)

/** The answer to switching the ranking (HideActivityRankAction), run where it is called (the main thread). */
suspend fun hideActivityRankAction(response: BaseResponse<GameConfigBean>?, dialog: GameSingingDialog): Any? =
    HideActivityRankAction(response, dialog, null).invokeSuspend(Unit)

/** Opens [count] boxes with the box animation played before the prizes show (OpenBoxWithAnim). */
suspend fun openBoxWithAnim(dialog: GameSingingDialog, count: Int) = coroutineScope {
    // coroutineScope gives the class a scope whose children must all finish before this function
    // returns, so the caller resumes only after the whole opening.
    OpenBoxWithAnim(dialog, count).invoke(this)
}

/** Opens [count] boxes without the animation (StartOpenBoxCoroutine). */
suspend fun startOpenBoxCoroutine(dialog: GameSingingDialog, count: Int) = coroutineScope {
    // The same scope rule as above: the function returns only when everything the opening launched
    // has completed.
    StartOpenBoxCoroutine(dialog, count).invoke(this)
}

private const val LOADING_MILLIS = 500L
