/*
 * Supplies the load-more footer for BaseRecyclerViewAdapterHelper adapters: one inflated layout
 * whose four child views the library shows one at a time by load state.
 */
package com.star.cosmo.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import top.hbsfes.tali.R

/** The lists' load-more footer: loading, loaded, no more, failed (tap to retry). */
class CustomLoadMoreView : BaseLoadMoreView() {
    /**
     * The footer is inflated without attaching, because the adapter adds it itself. Each state
     * view below is looked up by id in this layout, so those ids must stay in common_load_more.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.common_load_more, parent, false)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_fail)
}
