/*
 * Holds the received gifts; when absent, list defaults to empty and total to 0.
 */
package com.star.cosmo.main.bean

/**
 * The gifts a user has received, one entry per gift with how many came.
 */
data class GiftWall(
    val list: List<Gift> = ArrayList(),
    val total: Int = 0,
) {
    data class Gift(
        val gift_id: Int = 0,
        val name: String? = null,
        val icon: String? = null,
        val count: Int = 0,
    )
}
