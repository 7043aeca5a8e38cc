package com.star.cosmo.common.bean

/** The guild the signed-in user belongs to; guild_id is 0 for none. */
data class Guild(val guild_id: Int = 0, val guild_name: String? = null)
