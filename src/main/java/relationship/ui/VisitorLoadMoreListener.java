/*
 * Load-more callback holding RelationshipTabFragment. pageNum is raised first, so requestData,
 * which runs next, asks for the following page.
 */
package relationship.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Moves the visitors or visit-log tab to the next page and requests it.
 */
public final class VisitorLoadMoreListener implements OnLoadMoreListener {
    public final RelationshipTabFragment fragment;

    public VisitorLoadMoreListener(RelationshipTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.pageNum++;
        fragment.requestData();
    }
}
