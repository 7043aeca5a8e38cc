package com.star.cosmo.common.event

/** Asks the open room screen to leave its room for the room of this id (JoinRoomCallback). */
data class StartRoomEvent(val roomId: Int)
