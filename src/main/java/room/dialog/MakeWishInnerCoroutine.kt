package room.dialog

/**
 * 成员上下文接收者
 */
@Suppress("FunctionName")
context(MakeWishDialog)
class MakeWishInnerCoroutine() {
    // Refreshes only the wish data, leaving records untouched.
    suspend fun await() {
        refreshWishData()
    }
}
