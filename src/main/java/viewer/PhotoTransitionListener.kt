/*
 * Tracks a viewer transition in the shared TransitionState.transitionAnimating flag. When a
 * transition ends, it hands the holder's photo to the configured transitioner, or to
 * DefaultPhotoTransitioner if none is set.
 */
package viewer

import aa.TransitionState
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import io.ViewerConfig
import m0.DefaultPhotoTransitioner
import com.github.iielse.imageviewer.core.Photo
import t7.PhotoViewHolder
import top.hbsfes.tali.R

class PhotoTransitionListener(private val holder: RecyclerView.ViewHolder) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        TransitionState.transitionAnimating = true
    }

    override fun onTransitionEnd(transition: Transition) {
        // The end work runs only if a start set the flag and nothing has cleared it since.
        if (!TransitionState.transitionAnimating) return
        TransitionState.transitionAnimating = false
        if (holder is PhotoViewHolder) {
            // The photo comes from the view's tag under viewer_adapter_item_data; a missing tag
            // makes this cast throw.
            val photo = holder.binding.photoView.getTag(R.id.viewer_adapter_item_data) as Photo
            val transitioner = ViewerConfig.transitioner ?: DefaultPhotoTransitioner()
            transitioner.transition(holder.binding.photoView, photo, holder)
        }
    }
}
