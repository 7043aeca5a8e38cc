package com.star.cosmo.square.data

/** One banner of the square: its picture and the screen its [navi] names. */
data class BannerListItem(val id: Int = 0, val image: String = "", val title: String = "", val navi: String = "")

/** The banners of the square. */
class BannerList : ArrayList<BannerListItem>()
