package room.message;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.MessageEntity;
import com.star.cosmo.room.view.SmoothScrollLayoutManager;

import app.dialog.FragmentClickListener;

import ext.ViewExtensions;

import roombinding.RoomMessageBinding;

import roomdata.MessageCache;
import roomdata.MessageFilter;

/**
 * The team tab reads cache slot 1 and keeps only team messages.
 */
@dagger.hilt.android.AndroidEntryPoint
public final class RoomTeamMessageFragment extends BaseTeamMessageFragment {
    /**
     * 新消息
     *
     * @param message
     */
    @Override
    public final void onNewMessage(MessageEntity message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // Type -100 wipes the list and skips the team filter.
        if (message.getType() != -100) {
            if (MessageFilter.isTeamMessage(message)) {
                adapter.addData(0, message);
                adapter.notifyItemInserted(adapter.getFooterViewPosition());
                kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
                // Auto-scrolls only when the user is already at the newest end.
                if (!((RoomMessageBinding) mBinding).recyclerView.canScrollVertically(1)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
                    ((RoomMessageBinding) mBinding).recyclerView.smoothScrollToPosition(0);
                }
            }
            return;
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initUI(RoomMessageBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<this>");
        adapter.setList(MessageCache.Companion.getInstance().getMessages(1));
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // When item 0 is visible the unread count resets to 0 and the badge hides.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof SmoothScrollLayoutManager) {
                    if (((SmoothScrollLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                        unreadCount = 0;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(mBinding);
                        TextView textView = ((RoomMessageBinding) mBinding).tvUnReadCount;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvUnReadCount");
                        ViewExtensions.setVisible(textView, false);
                    }
                }
            }
        });
        FragmentClickListener fragmentClickListener = new FragmentClickListener(this, 3);
        binding.tvUnReadCount.setOnClickListener(fragmentClickListener);
    }
}
