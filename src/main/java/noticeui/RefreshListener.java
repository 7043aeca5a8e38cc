/*
 * Resets the activity's page counter to 1 before loadData, so a refresh after paging to page 3
 * loads page 1 instead of page 3 again.
 */
package noticeui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.star.cosmo.message.ui.notice.NoticeMessageActivity;

/** Pull to refresh on the notices list: back to the first page and load it again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NoticeMessageActivity activity;

    public RefreshListener(NoticeMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.loadData();
    }
}
