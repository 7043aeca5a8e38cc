/*
 * GiftSelectedCallback appends the picked gift to WishBgFragment's adapter3, so it can only run
 * after that page's view has been created and adapter3 is set.
 */
package app.room.create

import com.star.cosmo.room.bean.GiftListBean

/** The room-creation page's callbacks that other screens hand back to it. */
object CreateRoomPage {

    /** The wish-gift picker's choice (app.quavimex.WishGiftDialog): the gift joins the page's wishes. */
    class GiftSelectedCallback(private val page: WishBgFragment) : (GiftListBean.GiftListBeanItem) -> Unit {
        override fun invoke(item: GiftListBean.GiftListBeanItem) {
            page.adapter3.addData(item)
        }
    }
}
