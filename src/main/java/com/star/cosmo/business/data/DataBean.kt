package com.star.cosmo.business.data

/**
 * One page of the noble banner: the tier it shows (item) with its art, and the user's current
 * tier, own state and next tier.
 */
data class DataBean(
    val imageRes: Int,
    val item: NobleGrade.Noble?,
    val currentNoble: NobleGrade.Noble?,
    val meNoble: NobleGrade.Me?,
    val nextNoble: NobleGrade.Noble?,
)
