package com.star.cosmo.business.data

/** A pretty number on sale: its id, the number itself and what it costs for how long. */
data class PrettyNumberData(
    val id: Int = 0,
    val number: Int = 0,
    val priceItem: PriceItem? = null,
)
