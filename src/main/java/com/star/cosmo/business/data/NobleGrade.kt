/*
 * Holds the tier list and the user's own tier from the noble answer; missing fields default to
 * empty or zero.
 */
package com.star.cosmo.business.data

/**
 * The noble tiers and the user's own noble state; end_time is in seconds.
 */
data class NobleGrade(val list: List<Noble> = emptyList(), val me: Me? = null) {

    data class Noble(val nobel_name: String = "", val nobel_level: Int = 0, val growth_value: Int = 0)

    data class Me(val nobel_level: Int = 0, val end_time: Long = 0, val growth_value: Int = 0)
}
