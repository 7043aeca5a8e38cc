package com.star.cosmo.business.data

/** The price of a pretty number: diamonds for a number of days. */
data class PriceItem(val price: Int = 0, val days: Int = 0)
