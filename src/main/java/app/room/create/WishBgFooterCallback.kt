/*
 * Keeps the wish-gift title count and the footer view in step with the fragment's adapter3 as the
 * adapter reports additions and changes.
 */
package app.room.create

import app.room.seat.WishGiftAdapter
import databinding.WishBgBinding
import top.hbsfes.tali.R

class WishBgFooterCallback(
    val activity: WishBgFragment,
    val binding: WishBgBinding,
) : WishGiftAdapter.WishListener {

    override fun onDataAdded() {
        activity.adapter3.apply {
            val title = activity.getString(R.string.room_wish_bg, data.size.toString())
            binding.title.text = title
            // onDataAdded removes the footer once there are three items, but onDataChanged adds it
            // back whenever none is present, without checking the count.
            if (data.size >= 3) {
                removeAllFooterView()
            }
        }
    }

    override fun onDataChanged() {
        activity.adapter3.apply {
            // The footerLayoutCount check keeps a second footer from stacking.
            if (footerLayoutCount <= 0) addFooterView(activity.createFooterView())
            val title = activity.getString(R.string.room_wish_bg, data.size.toString())
            binding.title.text = title
        }
    }
}
