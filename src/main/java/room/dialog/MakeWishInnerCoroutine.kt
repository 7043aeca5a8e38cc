/*
 * Refreshes only the wish data of the MakeWishDialog context receiver.
 */
package room.dialog

/**
 * 成员上下文接收者
 */
context(MakeWishDialog)
@Suppress("FunctionName")
class MakeWishInnerCoroutine() {
    suspend fun await() {
        refreshWishData()
    }
}
