/*
 * Rebuilds a row of wish items from a list each time data arrives and forwards taps to whatever
 * listener is set. setData clears the old items first, so calling it again replaces the row
 * instead of adding to it.
 */
package com.star.cosmo.room.view.wish

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.star.cosmo.room.bean.Wish
import top.hbsfes.tali.R

/**
 * The room's wish bar: each of the room's wishes with its gift and how many of the wished count
 * it has received; a tap on one goes to the listener (the room screen's app.room.callbacks.WishGiftListener).
 */
class WishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnWishClickListener {
        fun onWishClick(data: Wish)
    }

    /**
     * The click lambda reads this when the tap happens, so a listener set after setData still gets
     * taps; while it is null, taps are dropped.
     */
    var listener: OnWishClickListener? = null

    /** Shows these wishes, the bar hidden when there are none. */
    fun setData(wishes: List<Wish>) {
        removeAllViews()
        visibility = if (wishes.isEmpty()) GONE else VISIBLE
        for (wish in wishes) {
            val item = LayoutInflater.from(context).inflate(R.layout.room_item_wish, this, false)
            item.requireViewById<ImageView>(R.id.iv_img).load(wish.gift_img)
            item.requireViewById<TextView>(R.id.tv_name).text = wish.gift_name
            // Shows received over wished: num 3 and wish_num 10 show "3/10".
            item.requireViewById<TextView>(R.id.tv_num).text = "${wish.num}/${wish.wish_num}"
            item.setOnClickListener { listener?.onWishClick(wish) }
            // Zero width with weight 1 splits the bar evenly, so three wishes get a third of the
            // width each.
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
