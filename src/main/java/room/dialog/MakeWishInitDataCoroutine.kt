/*
 * Runs the owner's three loads one after another, in a fixed order.
 */
package room.dialog

class MakeWishInitDataCoroutine(
    val owner: MakeWishDialog
) {
    suspend fun run() {
        owner.loadFirst()
        owner.loadSecond()
        owner.loadThird()
    }
}
