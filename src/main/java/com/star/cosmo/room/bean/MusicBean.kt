package com.star.cosmo.room.bean

/** The answer of v1/room/getMusicList: a page of the music a room can play and the count of all. */
data class MusicBean(val list: List<Music> = emptyList(), val count: Int = 0) {

    /** One music: its name and singer, the address of its file and its length in seconds. */
    data class Music(
        val id: Int = 0,
        val name: String = "",
        val singer: String = "",
        val url: String = "",
        val duration: Int = 0,
    )
}
