/*
 * The emoji panel's stickers, each with id, name and url.
 */
package com.star.cosmo.common.bean

/** The sticker set of the emoji panel. */
data class Stickers(val list: List<Sticker> = emptyList()) {

    data class Sticker(val id: Int = 0, val name: String? = null, val url: String? = null)
}
