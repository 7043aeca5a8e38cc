package com.star.cosmo.home.bean

/** One banner of the home page: its picture and where a tap leads ([url], an H5 page). */
data class BannerBean(
    val id: Int = 0,
    val title: String? = null,
    val image: String? = null,
    val url: String? = null,
    val link_type: Int = 0,
)
