/*
 * Fetches the game activity for the dialog's act, then on the main thread either fills the goods
 * name, image and price into the dialog or shows the response message as a toast.
 */
package room.dialog

import coil.load
import com.star.cosmo.common.ktx.LoadingWeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastHelper

class GameActivityCoroutine(
    val dialog: CapsuleToysPurchaseCoinDialog,
    val loading: LoadingWeakReference
) {
    suspend fun await() {
        val result = dialog.apiClient?.getGameActivity(dialog.act)
        withContext(Dispatchers.Main) {
            // Dismissed before the branch so loading ends on success and failure alike.
            loading.dismiss()

            if (result?.code == 200 && result.data != null) {
                dialog.gameAct = result.data!!
                val binding = dialog.binding
                val goods = result.data!!.goods_list
                binding.x.text = goods.goods_name
                val url = goods.goods_image
                binding.r.load(url)
                binding.y.text = goods.price.toString()
            } else {
                ToastHelper.show(result?.msg)
            }
        }
    }
}
