package com.star.cosmo.search.bean

/** One search result (a user or a room) of the search screen. */
data class ResultEntity(val type: Int = 0, val id: Int = 0, val name: String = "", val avatar: String = "")
