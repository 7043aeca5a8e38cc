/*
 * Refreshes the MakeWishDialog receiver's wish data, then its wish records.
 */
package room.dialog

/**
 * 成员上下文接收者
 */
context(MakeWishDialog)
@Suppress("FunctionName")
class MakeWishCoroutine() {
    suspend fun await() {
        refreshWishData()
        refreshWishRecords()
    }
}
