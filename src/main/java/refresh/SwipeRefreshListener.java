/*
 * Refresh callback that reaches into BlackListActivity's public page field and loadBlackList,
 * resetting the page before it starts the load.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.star.cosmo.mine.ui.settings.BlackListActivity;

/**
 * Pull to refresh of the block list: back to page 1 and load it.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BlackListActivity activity;

    public SwipeRefreshListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 1;
        activity.loadBlackList();
    }
}
