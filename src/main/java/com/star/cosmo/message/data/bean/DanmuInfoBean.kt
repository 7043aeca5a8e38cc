package com.star.cosmo.message.data.bean

/** The danmu (world barrage) round the global message screen shows: when it started (seconds). */
data class DanmuInfoBean(val round_start_time: Long = 0)
