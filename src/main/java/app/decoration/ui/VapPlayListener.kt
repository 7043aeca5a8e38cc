/*
 * Reacts to the VAP player's events for the activity: completion and failure both hide vapView,
 * while start, render and destroy events do nothing.
 */
package app.decoration.ui

import com.star.cosmo.mine.ui.decoration.DecorationActivity
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import ext.setVisible

/** Follows the store's VAP preview (an entrance car): the player hides when it ends or fails. */
class VapPlayListener(private val activity: DecorationActivity) : IAnimListener {
    override fun onVideoStart() {
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoComplete() {
        // Player callbacks may arrive off the main thread, so the view change is posted to the UI
        // thread.
        activity.runOnUiThread { DecorationActivity.bindingOf(activity).vapView.setVisible(false) }
    }

    override fun onVideoDestroy() {
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        activity.runOnUiThread { DecorationActivity.bindingOf(activity).vapView.setVisible(false) }
    }
}
