package com.star.cosmo.main.bean

/** Whether the main screen pops the bind-channel dialog: [show] 1 yes, 0 no. */
data class ChannelPop(val show: Int = 0)
