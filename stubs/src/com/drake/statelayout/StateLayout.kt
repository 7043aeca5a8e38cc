// Stand-in for com.drake.statelayout.StateLayout (the StateLayout library, not served here): a
// FrameLayout whose first child is the content; it shows either the content or the view inflated
// from the loading, empty or error layout, and calls the block registered for the state shown.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The state now shown. */
    var status: Status = Status.CONTENT
        private set

    private var emptyLayout: Int = View.NO_ID
    private var errorLayout: Int = View.NO_ID
    private var loadingLayout: Int = View.NO_ID

    fun setEmptyLayout(layout: Int) {
        emptyLayout = layout
        dropStateView(Status.EMPTY)
    }

    fun setErrorLayout(layout: Int) {
        errorLayout = layout
        dropStateView(Status.ERROR)
    }

    fun setLoadingLayout(layout: Int) {
        loadingLayout = layout
        dropStateView(Status.LOADING)
    }

    private val stateViews = HashMap<Status, View>()
    private var contentView: View? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null
    private var onRefresh: (StateLayout.(Any?) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentView == null && childCount > 0) {
            contentView = getChildAt(0)
        }
    }

    fun onEmpty(block: View.(Any?) -> Unit): StateLayout = apply { onEmpty = block }

    fun onError(block: View.(Any?) -> Unit): StateLayout = apply { onError = block }

    fun onLoading(block: View.(Any?) -> Unit): StateLayout = apply { onLoading = block }

    fun onContent(block: View.(Any?) -> Unit): StateLayout = apply { onContent = block }

    /** Called by showLoading(refresh = true), to start the load that the loading state waits for. */
    fun onRefresh(block: StateLayout.(Any?) -> Unit): StateLayout = apply { onRefresh = block }

    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) {
            show(Status.LOADING, tag)
        }
        if (refresh) {
            onRefresh?.invoke(this, tag)
        }
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(state: Status, tag: Any?) {
        if (contentView == null && childCount > 0) {
            contentView = getChildAt(0)
        }
        status = state
        val shown: View? = if (state == Status.CONTENT) contentView else stateView(state)
        contentView?.visibility = if (state == Status.CONTENT) View.VISIBLE else View.GONE
        for ((s, v) in stateViews) {
            v.visibility = if (s == state) View.VISIBLE else View.GONE
        }
        val block = when (state) {
            Status.EMPTY -> onEmpty
            Status.ERROR -> onError
            Status.LOADING -> onLoading
            Status.CONTENT -> onContent
        }
        if (shown != null) {
            block?.invoke(shown, tag)
        }
    }

    /** The view of a non-content state, inflated on first use; null when no layout is set. */
    private fun stateView(state: Status): View? {
        stateViews[state]?.let { return it }
        val layout = when (state) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.LOADING -> loadingLayout
            Status.CONTENT -> View.NO_ID
        }
        // With no layout set, this stub shows nothing for the state and skips its block, whereas
        // the real StateLayout also falls back to the layouts set globally in StateConfig.
        if (layout == View.NO_ID) {
            return null
        }
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        stateViews[state] = view
        return view
    }

    private fun dropStateView(state: Status) {
        stateViews.remove(state)?.let { removeView(it) }
    }
}
