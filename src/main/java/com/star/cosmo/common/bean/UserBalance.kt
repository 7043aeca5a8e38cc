package com.star.cosmo.common.bean

/** The user's diamonds; the frozen part cannot be spent. */
data class UserBalance(val diamond: Long = 0, val freeze_diamond: Long = 0)
