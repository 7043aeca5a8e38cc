package com.star.cosmo.home.bean

/** The answer of v1/room/getRoomBanner. */
data class BannersBean(val list: List<BannerBean>? = null)
