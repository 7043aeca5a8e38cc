/*
 * Holds a user's intimate relations; list defaults to an empty list rather than null, so it can be
 * iterated at once.
 */
package com.star.cosmo.main.bean

/**
 * A user's intimate relations (亲密关系): each couple is the other user and the relation's name.
 */
data class CoupleList(
    val list: List<Couple> = ArrayList(),
) {
    data class Couple(
        val user_id: Int = 0,
        val avatar: String? = null,
        val nickname: String? = null,
        /** The relation's name, such as "CP" or "闺蜜". */
        val name: String? = null,
        val intimacy: Int = 0,
    )
}
