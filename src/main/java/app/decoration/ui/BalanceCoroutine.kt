/*
 * Loads the user's balance inside the dialog's lifecycle scope and shows the diamonds that are
 * free to spend. On any failure it shows a toast with the server message instead.
 */
package app.decoration.ui

import androidx.lifecycle.lifecycleScope
import toast.ToastHelper
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBalance
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment
import kotlinx.coroutines.launch
import org.json.JSONObject

internal fun BoxDescDialogFragment.balance() {
    lifecycleScope.launch {
        // If helper is null, no request is sent and response stays null, so the else branch runs
        // and shows a toast with a null message.
        val response: BaseResponse<UserBalance>? = helper?.let { balanceHelper ->
            val params = JSONObject()
            executeRequest { balanceHelper.userBalance(params) }
        }
        if (response != null && response.code == 200) {
            // Frozen diamonds are subtracted and a missing field counts as 0; for example, diamond
            // 500 with freeze_diamond 120 shows 380.
            val diamondBalance =
                (response.data?.diamond ?: 0L) - (response.data?.freeze_diamond ?: 0L)
            // Shrink the text so very large balances still fit
            if (diamondBalance > 99999999) {
                tvDiamond.textSize = 10f
            }
            tvDiamond.text = diamondBalance.toString()
        } else {
            ToastHelper.showToast(response?.msg)
        }
    }
}
