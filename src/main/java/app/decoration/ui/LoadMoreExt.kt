/*
 * Re-enables load-more and marks any running load complete, ready for page 1.
 */
package app.decoration.ui

import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** Puts a list's load-more back to its start state before the list reloads from page 1. */
fun BaseLoadMoreModule.resetLoadMore() {
    isEnableLoadMore = true
    loadMoreComplete()
}
