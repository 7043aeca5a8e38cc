/*
 * Bridges a resource load to a suspended coroutine: the loader calls onSuccess or onError, and
 * every ending path goes through done, which resumes the waiting caller at most once.
 */
package room.dialog

import app.loader.ResourceLoader
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import kotlin.coroutines.resume

/**
 * Plays a loaded animation file once in [animView] and resumes [cont] when it ends; a file that
 * can't be loaded or played resumes it at once, so the game goes on without the animation.
 */
class AnimLoadCallback(
    private val animView: AnimView,
    private val cont: CancellableContinuation<Unit>
) : ResourceLoader.Callback {

    private fun done() {
        // Completion and destruction can both follow one play, and resuming an already resumed
        // continuation throws, so this check allows only one resume and leaves a cancelled caller
        // alone.
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }

    override fun onSuccess(file: File) {
        animView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) = done()

            override fun onVideoStart() {}

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

            override fun onVideoComplete() = done()

            override fun onVideoDestroy() = done()
        })
        // A single loop means completion follows one play. The listener is set before startPlay,
        // so an early failure still resumes the caller.
        animView.setLoop(1)
        animView.startPlay(file)
    }

    override fun onError(error: Throwable) = done()
}
