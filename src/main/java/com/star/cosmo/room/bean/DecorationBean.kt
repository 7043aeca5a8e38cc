/*
 * Parsed straight from the answer's array. Names, images and animation paths may be null, while id
 * and goods_type read as 0 when absent.
 */
package com.star.cosmo.room.bean

/** Decorations (avatar frames, seat waves) as v1/goods/index answers them. */
class DecorationBean : ArrayList<DecorationBean.DecorationBeanItem>() {
    data class DecorationBeanItem(
        val id: Int = 0,
        val goods_name: String? = null,
        val goods_image: String? = null,
        val goods_type: Int = 0,
        val animation_path: String? = null
    )
}
