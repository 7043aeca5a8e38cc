/*
 * Supplies the load-more footer views for a BRVAH quick adapter. Every kind inflates the same
 * layout and looks up the same view ids. The only difference is for a kind other than 0: there,
 * the first child TextView of the load-end view gets fixed replacement text.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as AbstractLoadMoreView
import top.hbsfes.tali.R
import util.inflateLayout

/**
 * A kind of 0 keeps the layout's own texts; any other value changes only the load-end text.
 */
class LoadMoreViewProvider(@JvmField val kind: Int) :
    AbstractLoadMoreView() {

    /**
     * Both branches inflate the same layout, so kind has no effect on the root view.
     */
    override fun getRootView(parent: ViewGroup): View {
        return when (kind) {
            0 -> parent.inflateLayout(R.layout.brvah_quick_view_load_more)
            else -> parent.inflateLayout(R.layout.brvah_quick_view_load_more)
        }
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return when (kind) {
            0 -> holder.getView(R.id.load_more_load_complete_view)
            else -> holder.getView(R.id.load_more_load_complete_view)
        }
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return when (kind) {
            0 -> holder.getView(R.id.load_more_load_end_view)
            else -> {
                // This relies on child 0 of the load-end FrameLayout being a TextView; the cast
                // throws otherwise, and the text is rewritten on every call.
                val view = holder.getView<FrameLayout>(R.id.load_more_load_end_view).apply {
                    (this.getChildAt(0) as TextView).apply {
                        text = "加载完毕"
                    }
                }
                view
            }
        }
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return when (kind) {
            0 -> holder.getView(R.id.load_more_load_fail_view)
            else -> holder.getView(R.id.load_more_load_fail_view)
        }
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return when (kind) {
            0 -> holder.getView(R.id.load_more_loading_view)
            else -> holder.getView(R.id.load_more_loading_view)
        }
    }
}
