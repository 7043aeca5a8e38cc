package com.star.cosmo.common.bean

/** The payload of answers that carry no data beyond code and msg. */
data class Empty(val msg: String? = null)
