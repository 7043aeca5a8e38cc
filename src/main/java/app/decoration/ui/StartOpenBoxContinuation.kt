/*
 * Starts a raffle for a box from a fragment and reacts to the result on the caller's scope. The
 * view model request and a callback feed a deferred that this code awaits; a 200 with data opens
 * the obtain dialog, any other code shows the server message, and a null response does nothing.
 */
package app.decoration.ui

import com.star.cosmo.common.bean.BaseResponse
import toast.ToastHelper
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.mine.bean.RaffleBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.common.launchRequest

fun CoroutineScope.startOpenBox(target: GiftBagFragment, boxConfig: ConfigsByCategoryBean.BoxConfig, number: Int) {
    launch {
        try {
            val deferredBaseResponse = async {
                // The raffle callback completes this deferred with the server response
                val deferred = CompletableDeferred<BaseResponse<RaffleBean>?>()
                val viewModel = target.viewModel
                // requireActivity throws if the fragment is detached; the catch below absorbs
                // that.
                val callback = RaffleRequestCallback(deferred, target.requireActivity())
                viewModel.launchRequest(viewModel.raffleCoroutine(boxConfig.id, number, 3, callback))
                deferred.await()
            }
            val baseResponse = deferredBaseResponse.await()
            if(null != baseResponse) {
                com.blankj.utilcode.util.LogUtils.d("next")
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    val dialog = BoxObtainDialog(baseResponse.getData()!! as RaffleBean, LoadDataCallback(target))
                    dialog.show(
                        target.requireActivity().supportFragmentManager,
                        dialog.tag
                    )
                }
                // A 200 with null data passes neither check, so nothing is shown.
                if (baseResponse.getCode() != 200) {
                    ToastHelper.show(baseResponse.getMsg())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
