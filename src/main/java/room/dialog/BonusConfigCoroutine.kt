/*
 * Loads the room's bonus configuration through the dialog's api, then on the main thread stores it
 * on the dialog and shows or hides the bonus row.
 */
package room.dialog

import com.star.cosmo.common.ktx.executeRequest
import json.JsonParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ext.setVisible
import room.api.getKabuBonusConfig

class BonusConfigCoroutine(val dialog: GameSingingDialog) {
    suspend fun await() {
        val api = dialog.api
        val result = if (api == null) {
            null
        } else {
            val params = JsonParams.of("room_id", dialog.roomId)
            executeRequest { api.roomApi?.getKabuBonusConfig(ApiClient.toRequestBody(params)) }
        }
        withContext(Dispatchers.Main) {
            // A null result, a non-200 code or missing data leaves the earlier config and the
            // row's visibility untouched.
            if (result?.code == 200 && result.data != null) {
                dialog.bonusConfig = result.data
                // 有配置才显示奖励栏
                dialog.binding
                    .llBonus.setVisible(!dialog.bonusConfig?.configs.isNullOrEmpty())
            }
        }
    }
}
