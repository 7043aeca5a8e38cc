/*
 * Packages one box purchase as a suspend block over a CoroutineScope: invoking it runs
 * startOpenBox in that scope with the fragment, box config and count fixed at construction; the
 * completion argument is ignored.
 */
package app.decoration.ui

import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The purchase of a box of the gift tab (BoxItemClickHandler, given by the box dialog): buys and
 * opens number boxes of the config (startOpenBox: v1/box/raffle, then the won gifts in
 * BoxObtainDialog), as a job of the fragment's scope.
 */
class BuyBoxItemCoroutine(
    private val target: GiftBagFragment,
    private val boxConfig: ConfigsByCategoryBean.BoxConfig,
    private val number: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.startOpenBox(target, boxConfig, number)
    }
}
