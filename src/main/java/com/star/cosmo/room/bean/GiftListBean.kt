/*
 * Parsed from an array. num, gift and isSelect are vars, so the panel marks the chosen gift and
 * sets its count in place. A Gift whose box is null is an ordinary gift, and Box carries only the
 * box's id.
 */
package com.star.cosmo.room.bean

/** The gift panel's list (v1/gift/index, v1/gift/bag): one entry a gift, with the chosen count. */
class GiftListBean : ArrayList<GiftListBean.GiftListBeanItem>() {
    data class GiftListBeanItem(
        var num: Int = 0,
        var gift: Gift? = null,
        var isSelect: Boolean = false
    )

    data class Gift(
        val gift_id: Int = 0,
        val name: String? = null,
        val gift_img: String? = null,
        val price: Long = 0,
        /** The blind box this gift opens, if it is one. */
        val box: Box? = null
    )

    data class Box(val id: Int = 0)
}
