/*
 * Moves the activity's page counter forward, then asks it to load. The counter must advance first
 * so that loadData reads the next page; for example, 1 becomes 2.
 */
package noticeui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.star.cosmo.message.ui.notice.NoticeMessageActivity;

/** Load more on the notices list: the next page. */
public final class LoadMoreListener implements OnLoadMoreListener {
    private final NoticeMessageActivity activity;

    public LoadMoreListener(NoticeMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadData();
    }
}
