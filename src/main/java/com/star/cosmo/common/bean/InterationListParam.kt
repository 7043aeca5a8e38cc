package com.star.cosmo.common.bean

/** Which interaction list to load: its message type. */
data class InterationListParam(val type: Int)
