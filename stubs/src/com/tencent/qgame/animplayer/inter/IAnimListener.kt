// Stand-in for com.tencent.qgame.animplayer.inter.IAnimListener (Tencent's VAP player, not served
// here): told of an AnimView's playback: ready, start, each frame, end, teardown, failure.
package com.tencent.qgame.animplayer.inter

import com.tencent.qgame.animplayer.AnimConfig

interface IAnimListener {
    /** Called before playing; false stops the playback. */
    fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    fun onVideoStart()

    fun onVideoRender(frameIndex: Int, config: AnimConfig?)

    fun onVideoComplete()

    fun onVideoDestroy()

    fun onFailed(errorType: Int, errorMsg: String?)
}
