/*
 * WishDialog runs this suspend step. The request result is handled on Main, and then the wish
 * history reloads. The finally block always clears boxOpening, so later taps are accepted even
 * when a step throws.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.event.BoxKeyEvent
import com.star.cosmo.room.bean.Prize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import toast.ToastHelper

/**
 * Opens [total] wish boxes (WishDialog.tryOpenBox, on IO): the prizes show in the reward dialog, the
 * keys and points reload; a refusal shows its message. The dialog takes taps again afterwards.
 */
class OpenBoxCoroutine(
    private val dialog: WishDialog,
    private val total: Int
) {
    suspend fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            val response = dialog.requestBoxOpen(total) as BaseResponse<List<Prize.Item>>?
            withContext(Dispatchers.Main) {
                // A null response and any code other than 200 both take the toast branch. Null
                // data still opens the reward dialog, with an empty list.
                if (response?.code == 200) {
                    dialog.showReward(response.data ?: emptyList())
                    EventBus.getDefault().post(BoxKeyEvent())
                } else {
                    ToastHelper.show(response?.msg)
                }
            }
            dialog.loadWishHistory()
        } finally {
            dialog.boxOpening = false
        }
    }
}
