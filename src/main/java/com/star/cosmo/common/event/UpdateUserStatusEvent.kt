package com.star.cosmo.common.event

/** Posted on EventBus when the user's state changed (a password set, say) and screens should reload it. */
data class UpdateUserStatusEvent(val status: String)
