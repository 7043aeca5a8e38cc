package app.decoration.ui

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBalance
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastHelper
import kotlin.coroutines.Continuation

/**
 * The box dialog's balance, asked on each resume (BoxDescDialogFragment.onResume): the user's
 * diamonds less the frozen ones in tvDiamond, as BoxDescDialog's balance() shows them.
 */
class BalanceCoroutine(
    private val dialog: BoxDescDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response: BaseResponse<UserBalance>? = dialog.helper?.let { helper ->
            executeRequest { helper.userBalance(JSONObject()) }
        }
        if (response != null && response.code == 200) {
            val diamondBalance = (response.data?.diamond ?: 0L) - (response.data?.freeze_diamond ?: 0L)
            if (diamondBalance > 99999999) {
                dialog.tvDiamond.textSize = 10f
            }
            dialog.tvDiamond.text = diamondBalance.toString()
        } else {
            ToastHelper.showToast(response?.msg)
        }
    }
}
