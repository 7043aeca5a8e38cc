/*
 * Receives child-view clicks from the notice rows for NoticeMessageActivity, which it keeps from
 * construction. A click at any position leaves the list and the screen unchanged.
 */
package noticeui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.star.cosmo.message.ui.notice.NoticeMessageActivity;

/**
 * Child clicks of the notice rows (the room link, tv_order_rooom_click). An order notice carries
 * only the room's name, no room id, so there is no room to open from it.
 */
public final class ChildClickListener implements OnItemChildClickListener {
    private final NoticeMessageActivity activity;

    public ChildClickListener(NoticeMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }
}
