/*
 * Callback for the buy dialog's button: it looks the item up by index in the fragment's list, asks
 * for the purchase, then closes the dialog.
 */
package goods

import dialog.BuyDialogFragment

/** The buy button of a pretty number's [BuyDialogFragment]: buys the number at [position] of the page and closes. */
class GoodsBuyListener(
    private val dialog: BuyDialogFragment,
    private val fragment: GoodsFragment,
    private val position: Int,
) : () -> Unit {

    override fun invoke() {
        // position must still be inside goodsList when the button is pressed, or the lookup
        // throws.
        fragment.buy(fragment.goodsList[position])
        dialog.dismiss()
    }
}
