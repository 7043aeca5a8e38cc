package com.star.cosmo.common.ktx

/** A server flag as a switch state: 1 is on. */
fun toBoolean(flag: Int): Boolean = flag == 1
